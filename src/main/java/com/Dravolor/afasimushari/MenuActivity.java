/*
 * Runs the main menu screen. It opens full screen and takes the shared startup ad manager. Taps
 * lead either to external intents or, for the two player screens, through runWithAd so an
 * interstitial can come first. Back shows a custom exit dialog instead of leaving. Link actions
 * check connectivity before launching and report failures through showToast, which restyles the
 * toast when the platform still exposes its view; mainHandler is cleared in onDestroy.
 */
package com.Dravolor.afasimushari;

import handlers.MenuShareClickListener;

import app.ads.MenuNavigationRunnable;
import app.ads.MenuRateClickListener;
import app.ads.OfflineDatabaseHelper;
import app.ads.StartupManager;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MenuActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and used as the context for the database helper.
     */
    public MenuActivity activity;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public OfflineDatabaseHelper helper;
    /**
     * Copied from the static AppController.startupManager in onCreate; runWithAd dereferences it,
     * so it must be set before any player button is tapped.
     */
    public StartupManager adManager;


    /**
     * Replaces the default back behaviour: the activity is not finished here, and leaving depends
     * on the dialog's buttons. Touches outside the dialog do not dismiss it.
     */
    @Override
    public final void onBackPressed() {

        String Remove_Ad = "إغلاق التطبيق";
        String Update_Apps = "شارك التطبيق الآن";
        String ExitApp = "قيمنا + ترك تعليق";

        LinearLayout mExitBtn, mUpdateBtn, mNoThnksBtn;
        Dialog mADialog = new Dialog(this);
        mADialog.setContentView(R.layout.close_dialog);
        mADialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mADialog.setCanceledOnTouchOutside(false);

        mExitBtn = mADialog.findViewById(R.id.del_ad);
        mNoThnksBtn = mADialog.findViewById(R.id.no_thanks);
        mUpdateBtn = mADialog.findViewById(R.id.update_apps);
        mExitBtn.setBackground(getResources().getDrawable(R.drawable.mr_dialog_btn_dark));
        mNoThnksBtn.setBackground(getResources().getDrawable(R.drawable.mr_dialog_btn_light));
        TextView Dialog_close = mADialog.findViewById(R.id.not_yet);
        TextView Dialog_share = mADialog.findViewById(R.id.share_now);
        TextView Dialog_rate = mADialog.findViewById(R.id.rate_4_star);
        Dialog_close.setText(Remove_Ad);
        Dialog_share.setText(Update_Apps);
        Dialog_rate.setText(ExitApp);
        ImageView Dialog_nnotThank = mADialog.findViewById(R.id.close_back);
        ImageView Dialog_two = mADialog.findViewById(R.id.twoft_simply);
        Dialog_two.setImageDrawable(getResources().getDrawable(R.drawable.icon));
        Dialog_nnotThank.setImageDrawable(getResources().getDrawable(R.drawable.arrow_0));
        View Dialog_sponsor = mADialog.findViewById(R.id.adapter_container);
        // The sponsor container in the layout is hidden, so the dialog shows only the icon, the
        // arrow and the three labels.
        Dialog_sponsor.setVisibility(View.GONE);
        mADialog.show();

        mUpdateBtn.setOnClickListener(new MenuShareClickListener(this, 3));
        // Both lower buttons share MenuRateClickListener and the dialog, and differ only in the
        // integer argument, 0 or 1.
        mExitBtn.setOnClickListener(new MenuRateClickListener(this, mADialog, 0));
        mNoThnksBtn.setOnClickListener(new MenuRateClickListener(this, mADialog, 1));
    }

    /**
     * A null active network counts as offline. When online, any exception raised while launching
     * the URL from R.string.moreapps falls back to the same no-network toast.
     */
    public void MoreApps(View thiz) {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connection = (info != null && info.isConnected());
        if (connection) {
            try {
                String url = getString(R.string.moreapps);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                showToast(getString(R.string.nonetwork));
            }
        } else {
            showToast(getString(R.string.nonetwork));
        }
    }

    /**
     * Tries the store app's market URI first. On ActivityNotFoundException it retries with the web
     * URL for the same package, and if that also has no handler the tap does nothing.
     */
    public void RateApps(View thiz) {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No store app: fall back to the web page
            Uri u = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
            goToMarket = new Intent("android.intent.action.VIEW", u);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException ignore) {
                // Nothing can open the store page
            }
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mainHandler != null) {
            // Passing null removes every pending callback and message on this handler, so nothing
            // posted here runs after destruction.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Activity full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activity = this;
        helper = new OfflineDatabaseHelper(activity);
        // The ad manager is shared through a static field rather than created here.
        adManager = AppController.startupManager;
    }

    public final void runWithAd(Runnable action) {
        // Without a loaded interstitial the action runs at once, with no ad step.
        if (!adManager.isInterstitialLoaded()) {
            runOnUiThread(action);
            return;
        }
        // A loaded ad is only shown while the activity is alive; a finishing or destroyed activity
        // runs the action directly. runOnUiThread runs it at once when already on the UI thread,
        // otherwise it posts it.
        if (!isFinishing() && !isDestroyed()) {
            adManager.runWhenReady(this, action);
        } else {
            runOnUiThread(action);
        }
    }

    public void StartMusicPlayer(View view) {
        // Both player buttons use MenuNavigationRunnable and are told apart by the integer: 1
        // here, 0 for favourites.
        runWithAd(new MenuNavigationRunnable(this, 1));
    }

    public void StartFavoritePlayer(View view) {
        runWithAd(new MenuNavigationRunnable(this, 0));
    }

    /**
     * Unlike MoreApps, only ActivityNotFoundException is caught, and that failure shows a fixed
     * Arabic message in a plain short toast rather than through showToast.
     */
    public void onPrivacyTap(View v) {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connection = (info != null && info.isConnected());
        if (connection) {
            try {
                String url = getString(R.string.Privacy);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                Toast.makeText(this, "تعذر فتح سياسة الخصوصية", Toast.LENGTH_SHORT).show();
            }
        } else {
            showToast(getString(R.string.nonetwork));
        }
    }


    public final void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        // getView can return null on newer platform versions, in which case the default long toast
        // is shown without the custom background and the white centred text.
        View view = toast.getView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.edit_text_background);
            TextView text = view.findViewById(android.R.id.message);
            if (text != null) {
                text.setTextColor(Color.parseColor("#FFFFFF"));
                text.setGravity(Gravity.CENTER);
            }
        }
        toast.show();
    }

}
