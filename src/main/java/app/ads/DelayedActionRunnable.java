/*
 * Runs a callback and resets the activity's adCounter, either directly or behind a loading dialog.
 * Mode 0 shows a non-cancellable dialog with a transparent window. It then posts a mode 0
 * DelayedDismissRunnable on the activity's handler for 2000 ms later, which carries on with the
 * same dialog and callback. Any other mode runs onDone at once, then sets adCounter to 0.
 */
package app.ads;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.Dravolor.afasimushari.MainActivity;
import com.Dravolor.afasimushari.R;

public final class DelayedActionRunnable implements Runnable {

    public final int mode;
    public final MainActivity activity;
    public final Runnable onDone;


    public DelayedActionRunnable(MainActivity activity, Runnable onDone,int mode) {
        this.mode = mode;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        switch (mode) {
            // ─── WAIT DIALOG, THEN AD ───────────────────────────────────
            case 0: {
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.google_advert_loading);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                activity.handler.postDelayed(new DelayedDismissRunnable(activity, dialog, onDone, 0), 2000);
                break;
            }

            // ─── RUN AND RESET ──────────────────────────────────────────
            default: {
                // onDone runs before the reset, so it still sees the old adCounter value.
                onDone.run();
                activity.adCounter = 0;
                break;
            }
        }
    }
}
