/*
 * Second step of the delayed chain that DelayedActionRunnable starts, holding the same dialog and
 * callback. Mode 0 asks the activity's mAds to run a mode 1 copy of this runnable when ready, or
 * only dismisses the dialog if the activity is finishing. Mode 1, or any other mode, dismisses the
 * dialog, runs onFinish and resets adCounter to 0.
 */
package app.ads;

import android.app.Dialog;

import com.Dravolor.afasimushari.MainActivity;

public final class DelayedDismissRunnable implements Runnable {

    public final int mode;
    public final MainActivity activity;
    public final Dialog dialog;
    public final Runnable onFinish;


    public DelayedDismissRunnable(MainActivity activity, Dialog dialog, Runnable onFinish,int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.onFinish = onFinish;
    }

    @Override
    public final void run() {
        switch (mode) {
            // ─── SHOW AD UNLESS FINISHING ───────────────────────────────
            case 0: {
                if (!activity.isFinishing()) {
                    activity.mAds.runWhenReady(activity, new DelayedDismissRunnable(activity, dialog, onFinish, 1));
                } else {
                    // On this path onFinish never runs and adCounter keeps its value.
                    dialog.dismiss();
                }
                break;
            }

            // ─── AFTER AD ───────────────────────────────────────────────
            default: {
                dialog.dismiss();
                onFinish.run();
                activity.adCounter = 0;
                break;
            }
        }
    }
}
