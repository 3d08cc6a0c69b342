package app.ads;

import android.app.Dialog;
import android.view.View;

import com.Dravolor.afasimushari.FavoriteActivity;

/**
 * Exit dialog buttons: kind 0 minimizes the app, any other kind stops
 * playback and finishes the activity. Both dismiss the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final FavoriteActivity activity;
    public final Dialog dialog;

    public DialogClickListener(FavoriteActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FavoriteActivity a = activity;
        Dialog d = dialog;
        // Kind 0 keeps the activity alive. Other kinds stop playback before finishing.
        switch (kind) {
            case 0:
                a.minimizeApp(v);
                d.dismiss();
                break;
            default:
                a.StopAndClose(v);
                d.dismiss();
                a.finish();
                break;
        }
    }
}
