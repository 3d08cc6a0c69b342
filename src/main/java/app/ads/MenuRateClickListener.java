/*
 * Buttons of the menu screen's rate dialog. Mode 0 dismisses the dialog and finishes the menu
 * activity; any other mode dismisses it and opens the app's store page.
 */
package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.Dravolor.afasimushari.MenuActivity;

public final class MenuRateClickListener implements View.OnClickListener {

    public final int mode;
    public final MenuActivity activity;
    public final Dialog dialog;


    public MenuRateClickListener(MenuActivity activity, Dialog dialog,int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // ─── CLOSE ──────────────────────────────────────────────────
            case 0: {
                // The dialog is dismissed before finish so that it does not outlive its activity's
                // window.
                dialog.dismiss();
                activity.finish();
                break;
            }

            // ─── RATE NOW ───────────────────────────────────────────────
            default: {
                dialog.dismiss();
                // The market: URI needs an installed store app. When no activity handles it,
                // ActivityNotFoundException triggers the web page fallback, built from the same
                // package name.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;
            }
        }
    }
}
