package appopen;

import android.app.Application;
import android.content.Context;

import app.ads.AdsApplication;
import app.ads.AppOpenAdLoadCallback;
import app.measurement.RequestOptions;

import com.Dravolor.afasimushari.R;
import com.google.android.gms.internal.ads.o6;

import request.AdRequestData;

/**
 * Holds the app open ad of the process: at most one loaded ad, and at most one load at a time.
 */
public final class AppOpenAdManager {

    public final Application application;
    public o6 appOpenAd;
    public boolean isLoading;
    public boolean isShowingAd;

    public AppOpenAdManager(AdsApplication application) {
        this.application = application;
    }

    /** An ad counts as usable for 4 * 3600000 ms, which is 4 hours after the last load. */
    public boolean isAdAvailable() {
        // The cast relies on the constructor's AdsApplication argument; lastLoadTime is kept
        // there. Example: loaded 14,400,000 ms ago is no longer usable.
        return appOpenAd != null
            && System.currentTimeMillis() - ((AdsApplication) application).lastLoadTime < 4 * 3600000;
    }

    public void loadAd(Context context) {
        // A running load or a usable ad held means there is nothing to load.
        if (isLoading || isAdAvailable()) {
            return;
        }
        // Set before the load starts, so a loadAd during the load returns at once.
        isLoading = true;
        // The ad unit id comes from a string resource.
        o6.load(context, context.getString(R.string.app_open_ad_unit),
                new AdRequestData(new RequestOptions(2)), new AppOpenAdLoadCallback(this));
    }
}
