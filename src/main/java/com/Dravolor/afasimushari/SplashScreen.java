/*
 * Shows the splash layout full screen, zooming the container and sliding in the logo, then hands
 * off to SplashRunnable after 3000 ms. Each creation also increments a launch counter in private
 * SharedPreferences. Back presses are ignored, and destroying the activity drops the pending
 * hand-off.
 */
package com.Dravolor.afasimushari;

import app.ads.SplashRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import g2.L_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashScreen extends Activity {
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String Prefs_Name;
    public int sessionCount;


    public ImageView logoView;
    public L_2 consentInformation;


    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        // Activity full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // UI init
        logoView = findViewById(R.id.logo_tv);

        // Preferences file name: the package name with PF appended, read and written in onCreate.
        Prefs_Name = getApplicationContext().getPackageName() + "PF";

        Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        // Resetting the animation and clearing the view's previous one makes each animation start
        // from its first frame.
        anim2.reset();
        LinearLayout layout2 = findViewById(R.id.linearLayout);
        layout2.clearAnimation();
        layout2.startAnimation(anim2);

        Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.left_me);
        anim3.reset();
        logoView.clearAnimation();
        logoView.startAnimation(anim3);

        handler.postDelayed(new SplashRunnable(this, 0), 3000);

        // The counter defaults to 1, so the first launch stores 2 and the third stores 4; apply
        // writes the value asynchronously.
        sessionCount = getApplicationContext().getSharedPreferences(Prefs_Name, Context.MODE_PRIVATE).getInt("session", 1);
        sessionCount++;
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(Prefs_Name, Context.MODE_PRIVATE).edit();
        editor.putInt("session", sessionCount);
        editor.apply();
    }

    
}
