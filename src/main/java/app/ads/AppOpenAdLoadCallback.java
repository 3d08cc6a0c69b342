package app.ads;

import android.util.Log;

import appopen.AppOpenAdManager;

import com.google.android.gms.internal.ads.o6;

import A1.b_2;
import o1.i_2;

public final class AppOpenAdLoadCallback extends b_2 {

    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void d(Object ad) {
        // Called when an app open ad has loaded.
        manager.appOpenAd = (o6) ad;
        manager.isLoading = false;
        ((AdsApplication) manager.application).lastLoadTime = System.currentTimeMillis();
        Log.d("AppOpenAdManager", "App open ad loaded.");
    }

    @Override
    public final void b(i_2 loadAdError) {
        // Called when an app open ad has failed to load.
        manager.isLoading = false;
        Log.e("AppOpenAdManager", "Failed to load app open ad: " + loadAdError.c);
    }
}
