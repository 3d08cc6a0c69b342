/*
 * Click listener that cancels the dialog it was built with; every mode takes the same action, so
 * the mode value changes nothing.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;


    public DialogCancelListener(Dialog dialog,int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> dialog.cancel();
            default -> dialog.cancel();
        }
    }
}
