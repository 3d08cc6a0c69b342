/*
 * Buttons of the main screen's rate and exit dialogs. Modes 0 and 1 raise sessionCount by one and
 * save it under "session" in the activity's preferences before acting. Mode 0 then opens the store
 * page, and mode 1 only closes the dialog. Mode 2 minimizes the app, and any higher mode calls
 * StopAndClose and finishes the activity.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.Dravolor.afasimushari.MainActivity;

public final class RateDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;
    public final Dialog dialog;


    public RateDialogClickListener(MainActivity activity, Dialog dialog,int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // ─── RATE NOW ───────────────────────────────────────────────
            case 0: {
                // The increment moves the count off a multiple of three, so ShowDialogRunnable's
                // rate check fails for the new value; for example, 3 becomes 4.
                activity.sessionCount = activity.sessionCount + 1;
                SharedPreferences.Editor editor = activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE).edit();
                editor.putInt("session", activity.sessionCount);
                // apply writes asynchronously, so the in-memory sessionCount is what the rest of
                // this run relies on.
                editor.apply();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (Exception e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                dialog.dismiss();
                break;
            }

            // ─── RATE CANCEL ────────────────────────────────────────────
            case 1: {
                activity.sessionCount = activity.sessionCount + 1;
                SharedPreferences.Editor editor = activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE).edit();
                editor.putInt("session", activity.sessionCount);
                editor.apply();
                dialog.dismiss();
                break;
            }

            // ─── MINIMIZE ───────────────────────────────────────────────
            case 2: {
                activity.minimizeApp(v);
                dialog.dismiss();
                break;
            }

            // ─── EXIT ───────────────────────────────────────────────────
            default: {
                activity.StopAndClose(v);
                dialog.dismiss();
                activity.finish();
                break;
            }
        }
    }
}
