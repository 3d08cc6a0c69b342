package app.ads;

import android.app.Activity;
import android.util.Log;

import appopen.AppOpenAdManager;

import O1.n_2;
import o1.p_2;

/**
 * Reacts to events of a shown full-screen ad for one of two owners, picked by mode: mode 0 drives
 * the StartupManager's interstitial and any other mode drives the AppOpenAdManager. a() and c()
 * both release the held ad, clear the showing flag and request the next ad, and c() also logs the
 * error text. In mode 0 they then run the payload Runnable. e() sets the showing flag. The flags
 * written here, isShowingAd and StartupManager.loaded, are the ones AdsApplication.onStart reads
 * so that it does not show an app open ad over another ad.
 */
public final class AdShowCallback extends p_2 {
    
    // mode 0: owner is the StartupManager and payload a Runnable (interstitial ad);
    // otherwise owner is the AppOpenAdManager and payload the Activity (app open ad)
    public final Object owner;
    public final Object payload;
    /**
     * Any value other than 0 selects the app open branch; AdsApplication passes 1.
     */
    public final int mode;
    
    public AdShowCallback(Object owner, int mode, Object payload) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }
    
    @Override
    public final void a() {
        switch (mode) {
            default: {
                AppOpenAdManager manager = (AppOpenAdManager) owner;
                manager.appOpenAd = null;
                manager.isShowingAd = false;
                manager.loadAd((Activity) payload);
                Log.d("AppOpenAdManager", "App open ad dismissed.");
                return;
            }
            case 0: {
                StartupManager sm = (StartupManager) owner;
                sm.value = null;
                sm.loadInterstitial();
                // The flag is written under the StartupManager's lock because
                // AdsApplication.onStart reads it inside synchronized(startupManager); clearing it
                // here lets a later app open ad show again.
                synchronized (sm) {
                    sm.loaded = false;
                }
                ((Runnable) payload).run();
                Log.d("d", "Interstitial ad dismissed.");
                return;
            }
        }
    }
    
    @Override
    public final void c(n_2 adError) {
        switch (mode) {
            default: {
                AppOpenAdManager manager = (AppOpenAdManager) owner;
                manager.appOpenAd = null;
                manager.isShowingAd = false;
                manager.loadAd((Activity) payload);
                Log.e("AppOpenAdManager", "Failed to show app open ad: " + adError.c);
                return;
            }
            case 0: {
                StartupManager sm = (StartupManager) owner;
                sm.value = null;
                sm.loadInterstitial();
                synchronized (sm) {
                    sm.loaded = false;
                }
                ((Runnable) payload).run();
                Log.e("d", "Failed to show interstitial ad: " + adError.c);
                return;
            }
        }
    }
    
    @Override
    public final void e() {
        switch (mode) {
            default: {
                ((AppOpenAdManager) owner).isShowingAd = true;
                Log.d("AppOpenAdManager", "App open ad showed.");
                return;
            }
            case 0: {
                StartupManager sm = (StartupManager) owner;
                synchronized (sm) {
                    sm.loaded = true;
                }
                Log.d("d", "Interstitial ad showed.");
                return;
            }
        }
    }
}
