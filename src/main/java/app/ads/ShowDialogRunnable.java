/*
 * Actions the main screen runs after its ad step, picked by mode. Mode 0 only resets adCounter,
 * and mode 1 may build and show the rate dialog, wiring its buttons to RateDialogClickListener.
 * Mode 2 calls p() on the drawer layout. Any higher mode builds the lyrics dialog for the current
 * song, with a toggle between two views and a close button.
 */
package app.ads;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Dravolor.afasimushari.MainActivity;
import com.Dravolor.afasimushari.R;

public final class ShowDialogRunnable implements Runnable {

    public final int mode;
    public final MainActivity activity;


    public ShowDialogRunnable(MainActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            // ─── RESET ──────────────────────────────────────────────────
            case 0: {
                activity.adCounter = 0;
                break;
            }

            // ─── RATE DIALOG ────────────────────────────────────────────
            case 1: {
                // Nothing is built unless activity.fg is true.
                if (activity.fg) {
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.rate_dialog);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);

                    // Worked values for the check below: 6 and 453 pass, 7 fails the modulo test,
                    // and 300 is a multiple of three but falls in the excluded range.
                    int sessions = activity.sessionCount;
                    // Shows only every third session and not between sessions 200 and 450
                    if (sessions % 3 == 0 && !(sessions >= 200 && sessions <= 450)) {
                        dialog.findViewById(R.id.rate_now).setOnClickListener(new RateDialogClickListener(activity, dialog, 0));
                        dialog.findViewById(R.id.rate_later).setOnClickListener(new RateDialogClickListener(activity, dialog, 1));
                        // fg is read a second time here, so the dialog is not shown if fg has
                        // changed since the first check.
                        if (activity.fg) {
                            dialog.show();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
                break;
            }

            // ─── DRAWER ─────────────────────────────────────────────────
            case 2: {
                activity.drawerLayout.p();
                break;
            }

            // ─── LYRICS DIALOG ──────────────────────────────────────────
            default: {
                // Unlike the rate dialog, the lyrics dialog can be cancelled by back or by an
                // outside tap.
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.lyrics_dialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);

                TextView show_lyric = dialog.findViewById(R.id.lyrics_TextView);
                ImageView lyric_close = dialog.findViewById(R.id.close_lyrics);
                TextView lyric_change = dialog.findViewById(R.id.ToggleLyrics);
                ScrollView lyric_sc = dialog.findViewById(R.id.scrollViewLyrics);
                TextView title_lyric = dialog.findViewById(R.id.lyrics_name);

                try {
                    // The lyric text is looked up by name; for example, currentSong 5 gives the
                    // string resource lyric5. getIdentifier returns 0 when no such resource
                    // exists, and getString then throws, which lands in the catch and shows the
                    // no-content text.
                    String resourceName = "lyric" + activity.currentSong;
                    int resId = activity.getResources().getIdentifier(resourceName, "string", activity.getPackageName());
                    String s = activity.getResources().getString(resId);
                    show_lyric.setText(s);
                } catch (Exception e) {
                    show_lyric.setText(activity.getString(R.string.no_content_for_lyric));
                }
                // The title is set only when the index is within titles; otherwise the title view
                // keeps its layout text and an error is logged.
                if (title_lyric != null && activity.titles != null && activity.currentSong >= 0 && activity.currentSong < activity.titles.length) {
                    title_lyric.setText(activity.titles[activity.currentSong]);
                } else {
                    Log.e("ContentValues", "Title song or SongName array is null or invalid index");
                }
                if (lyric_change != null && lyric_sc != null) {
                    // The dialog opens in the layout's state, and each tap on the toggle switches
                    // between the lyrics text and the scroll view.
                    lyric_change.setOnClickListener(v -> {
                        // The text view's visibility holds the toggle's state, and each tap also
                        // swaps the toggle's label between two string resources.
                        if (show_lyric.getVisibility() == View.VISIBLE) {
                            // If lyric is shown, hide it and show the scroll view
                            show_lyric.setVisibility(View.GONE);
                            lyric_sc.setVisibility(View.VISIBLE);
                            lyric_change.setText(R.string.css_grid);
                        } else {
                            show_lyric.setVisibility(View.VISIBLE);
                            lyric_sc.setVisibility(View.GONE);
                            lyric_change.setText(R.string.css_list);
                        }
                    });
                } else {
                    Log.e("ContentValues", "One or more views are null");
                }
                // Mode 1 is passed here, but DialogCancelListener cancels in every mode.
                lyric_close.setOnClickListener(new DialogCancelListener(dialog,1));
                dialog.show();
                break;
            }
        }
    }
}
