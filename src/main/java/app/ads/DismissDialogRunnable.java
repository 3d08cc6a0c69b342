/*
 * Closes a dialog around an ad for FavoriteActivity in two steps. Mode 0, unless the activity is
 * finishing, passes a mode 1 copy of itself to the activity's adGate to run when ready; if the
 * activity is finishing, it only dismisses the dialog and onFinish never runs. Mode 1, or any
 * other mode, dismisses the dialog, runs onFinish, then sets adCounter to 0.
 */
package app.ads;

import android.app.Dialog;

import com.Dravolor.afasimushari.FavoriteActivity;

public final class DismissDialogRunnable implements Runnable {

    public final int mode;
    public final FavoriteActivity activity;
    public final Dialog dialog;
    public final Runnable onFinish;


    public DismissDialogRunnable(FavoriteActivity activity, Dialog dialog, Runnable onFinish, int mode) {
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
                    activity.adGate.runWhenReady(activity, new DismissDialogRunnable(activity, dialog, onFinish, 1));
                } else {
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
