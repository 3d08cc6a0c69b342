/*
 * Logs the form error's a and b fields under the GDPR_DEBUG_CHECK tag, then posts SplashRunnable
 * mode 1 so the splash screen still moves on to the menu.
 */
package app.ads;

import android.util.Log;

import com.Dravolor.afasimushari.SplashScreen;

public final class ConsentErrorHandler implements g2.ConsentUpdateFailureListener {
    
    public final SplashScreen screen;
    
    public ConsentErrorHandler(SplashScreen screen) {
        this.screen = screen;
    }
    
    public void onConsentUpdateFailed(I0.b_2 formError) {
        Log.w("GDPR_DEBUG_CHECK", formError.a + ": " +
            formError.b);
        screen.runOnUiThread(new SplashRunnable(screen, 1));
    }
}
