package tasks;

import android.app.Activity;

import app.ads.StartupManager;

import appopen.AppOpenAdManager;

import interstitial.FullScreenAd;

/**
 * Shows a loaded full-screen ad over the activity: mode 7 the StartupManager's interstitial, any
 * other mode the AppOpenAdManager's app open ad.
 */
public final class ActivityTask implements Runnable {

    public final Object owner;
    public final int mode;
    public final Activity activity;

    public ActivityTask(Object owner, int mode, Activity activity) {
        this.owner = owner;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 7 needs a StartupManager whose value is a FullScreenAd; other modes need an
        // AppOpenAdManager with a non-null appOpenAd.
        switch (mode) {
            case 7:
                ((FullScreenAd) ((StartupManager) owner).value).show(activity);
                break;
            default:
                ((AppOpenAdManager) owner).appOpenAd.show(activity);
                break;
        }
    }
}
