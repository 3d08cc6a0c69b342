/*
 * Ends the splash consent step: logs a non-null error, starts ad initialisation when
 * consentInformation.a() is true, and always posts SplashRunnable mode 1.
 */
package app.ads;

import android.util.Log;

import com.Dravolor.afasimushari.SplashScreen;
import com.google.android.gms.ads.MobileAds;

public final class ConsentResultHandler implements g2.ConsentUpdateSuccessListener {
    
    public final SplashScreen screen;
    
    public ConsentResultHandler(SplashScreen screen) {
        this.screen = screen;
    }
    
    public final void handleConsentResult(I0.b_2 consentError) {
        SplashScreen act = screen;
        if (consentError != null) {
            Log.w("GDPR_DEBUG_CHECK", consentError.a + ": " +
                consentError.b);
        }
        // getAndSet(true) returns the previous value, so of this handler and SplashRunnable mode
        // 0, only the first to get here calls MobileAds.a.
        if (act.consentInformation.a() &&
            !act.adsInitStarted.getAndSet(true)) {
            MobileAds.a(act,
                new AdsInitCallback(act));
        }
        act.runOnUiThread(new SplashRunnable(act, 1));
    }
}
