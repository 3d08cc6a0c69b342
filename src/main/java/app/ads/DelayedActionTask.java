/*
 * Defers a follow-up action for the favourites screen, chosen by kind. Kind 0 builds a blocking
 * dialog from the loading layout and passes it, the activity and the callback to a
 * DismissDialogRunnable posted on the activity's shared handler. Other kinds act at once on the
 * calling thread.
 */
package app.ads;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.Dravolor.afasimushari.FavoriteActivity;
import com.Dravolor.afasimushari.R;

/**
 * Kind 0 shows a non-cancelable loading dialog and posts the follow-up two
 * seconds later; any other kind runs the callback and resets the ad counter.
 */
public final class DelayedActionTask implements Runnable {

    public final int kind;
    public final FavoriteActivity activity;
    public final Runnable callback;

    public DelayedActionTask(FavoriteActivity a, Runnable callback, int kind) {
        this.kind = kind;
        this.activity = a;
        this.callback = callback;
    }

    @Override
    public void run() {
        Runnable r = callback;
        FavoriteActivity a = activity;
        switch (kind) {
            case 0: {
                Dialog dialog = new Dialog(a);
                dialog.setContentView(R.layout.google_advert_loading);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                // The callback is not run here; it goes with the dialog to the runnable posted
                // 2000 ms later.
                a.handler.postDelayed(new DismissDialogRunnable(a, dialog, r, 0), 2000);
                break;
            }
            default: {
                r.run();
                // The counter is cleared only after the callback returns, so a callback that
                // throws leaves the counter as it was.
                a.adCounter = 0;
                break;
            }
        }
    }
}
