package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import appopen.AppOpenAdManager;

import com.Dravolor.afasimushari.AppController;
import com.Dravolor.afasimushari.FavoriteActivity;
import com.Dravolor.afasimushari.MainActivity;
import com.google.android.gms.internal.ads.o6;

import java.lang.ref.WeakReference;

/**
 * Decides when to show an app open ad. Activity lifecycle callbacks keep a weak reference to the
 * most recently started activity, and onStart, run on the ON_START lifecycle event, checks that
 * activity. It must be a MainActivity or FavoriteActivity, no app open ad or interstitial may be
 * showing, and the activity must be alive. It then either shows the ad the AppOpenAdManager
 * already holds or asks that manager to load one.
 */
public final class AdsApplication extends Application implements Application.ActivityLifecycleCallbacks, androidx.lifecycle.LifecycleObserver
{
    public final AppController app;
    /**
     * Null until the first onActivityStarted; weak so that a stopped activity is not kept
     * reachable from here.
     */
    public WeakReference activityRef;
    public final StartupManager startupManager;
    public final AppOpenAdManager appOpenAdManager;
    /**
     * Milliseconds since the epoch of the last app open ad load, written by AppOpenAdLoadCallback;
     * 0 before any load.
     */
    public long lastLoadTime = 0;
    
    public AdsApplication(AppController app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        androidx.lifecycle.B_2.w.t.a(this);
        appOpenAdManager = new AppOpenAdManager(this);
        startupManager = StartupManager.getInstance(app);
    }
    
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public void onStart() {
        Activity activity = (Activity) activityRef.get();
        if (!(activity instanceof MainActivity || activity instanceof FavoriteActivity)) {
            return;
        }
        
        AppOpenAdManager manager = appOpenAdManager;
        if (manager.isShowingAd) {
            return;
        }
        
        // No app open ad while an interstitial ad is on screen
        StartupManager startupManager = ((AdsApplication) manager.application).startupManager;
        boolean interstitialShowing;
        synchronized (startupManager) {
            interstitialShowing = startupManager.loaded;
        }
        if (interstitialShowing || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        
        boolean loaded = manager.isAdAvailable();
        if (loaded) {
            o6 ad = manager.appOpenAd;
            AdShowCallback callback = new AdShowCallback(manager, 1, activity);
            ad.b.o = callback;
            // Set before the show task is posted, so a second onStart arriving before the task
            // runs returns at the isShowingAd check.
            manager.isShowingAd = true;
            activity.runOnUiThread(new tasks.ActivityTask(manager, 8, activity));
            return;
        }
        AdsApplication application = (AdsApplication) manager.application;
        AppController appController = application.app;
        // No ad is available, so this start only requests a load, with the AppController as
        // context; nothing is shown now.
        manager.loadAd(appController);
    }
    
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        
    }
    
    @Override
    public void onActivityStarted(Activity activity) {
        activityRef = new WeakReference(activity);
    }
    
    @Override
    public void onActivityResumed(Activity activity) {
        
    }
    
    @Override
    public void onActivityPaused(Activity activity) {
        
    }
    
    @Override
    public void onActivityStopped(Activity activity) {
        // Clears only when the stopping activity is the one stored: if A starts, then B starts,
        // then A stops, the reference still points to B.
        if (activityRef.get() == activity) {
            activityRef.clear();
        }
    }
    
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        
    }
    
    @Override
    public void onActivityDestroyed(Activity activity) {
        // activityRef is still null when an activity is destroyed before any activity started.
        if (activityRef != null && activityRef.get() == activity) {
            activityRef.clear();
        }
    }
}
