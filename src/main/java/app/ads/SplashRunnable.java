package app.ads;

import android.content.Intent;

import com.Dravolor.afasimushari.MenuActivity;
import com.Dravolor.afasimushari.SplashScreen;
import com.google.android.gms.ads.MobileAds;

import g2.L_2;

/**
 * Carries out one of two splash-screen steps on whichever thread runs it: mode 0 starts the
 * consent information request, and any other mode opens MenuActivity and finishes the splash
 * screen.
 */
public final class SplashRunnable implements Runnable {
    
    public final SplashScreen screen;
    // 0: request consent information; otherwise open the menu
    public final int mode;
    
    public SplashRunnable(SplashScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                i3.e_2 params = new i3.e_2(7);
                L_2 consentInformation = g2.b_2.c(screen).u.a_4();
                // Stored on the screen before the request is queued, because ConsentResultHandler
                // reads screen.consentInformation when it runs.
                screen.consentInformation = consentInformation;
                ConsentResultHandler updateListener = new ConsentResultHandler(screen);
                ConsentErrorHandler errorHandler = new ConsentErrorHandler(screen);
                synchronized (consentInformation.c) {
                    consentInformation.d = true;
                }
                g2.b_2 manager = consentInformation.b;
                U0.r_2 requestTask = new U0.r_2(
                    manager, screen, params, updateListener, errorHandler, 4, false);
                manager.q.execute(requestTask);
                // Checked at once, without waiting for the request: if a() is already true, ads
                // start now, and adsInitStarted keeps ConsentResultHandler from starting them a
                // second time.
                if (screen.consentInformation.a()) {
                    if (!screen.adsInitStarted.getAndSet(true)) {
                        MobileAds.a(screen,
                            new AdsInitCallback(screen));
                    }
                }
                return;
            }
            default: {
                screen.startActivity(new Intent(screen, MenuActivity.class));
                screen.overridePendingTransition(2130771997, 2130771998);
                // Finishing removes the splash screen from the back stack after the menu starts.
                screen.finish();
                return;
            }
        }
    }
}
