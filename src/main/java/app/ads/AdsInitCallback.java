/*
 * Callback passed to MobileAds.a on the splash screen; its a() posts a DeferredRunnable in mode 0
 * to the screen's UI thread.
 */
package app.ads;

import com.Dravolor.afasimushari.SplashScreen;

import t1.b_2;

public final class AdsInitCallback implements b_2 {
    
    public final SplashScreen screen;

    public AdsInitCallback(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void a() {
        DeferredRunnable runnable = new DeferredRunnable(0);
        screen.runOnUiThread(runnable);
    }
}
