/*
 * Carries out favourites-screen actions that run through the activity's ad gate, picked by kind.
 * The lyrics branch builds a cancelable dialog and fills it from the activity's currentSong and
 * songTitles. It wires a toggle between two views and a close button before showing the dialog.
 * Kind 0 only clears adCounter, and other kinds call the drawer's p().
 */
package app.ads;

import static android.content.ContentValues.TAG;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Dravolor.afasimushari.FavoriteActivity;
import com.Dravolor.afasimushari.R;

/**
 * Tasks for the favourites screen: kind 0 resets the ad counter, kind 1 shows
 * the lyrics dialog, any other kind opens the drawer.
 */
public final class LyricsDialogTask implements Runnable {

    public final int kind;
    public final FavoriteActivity activity;

    public LyricsDialogTask(FavoriteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        FavoriteActivity a = activity;
        switch (kind) {
            case 0:
                // Kind 0 has no UI; it zeroes adCounter, the same reset DelayedActionTask does
                // after its callback.
                a.adCounter = 0;
                break;
            case 1: {
                // show lyrics dialog
                Dialog dialog = new Dialog(a);
                dialog.setContentView(R.layout.lyrics_dialog);
                // Unlike the loading dialog, this one closes on back press or on an outside tap.
                dialog.setCanceledOnTouchOutside(true);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);

                TextView tv_musics = (dialog.findViewById(R.id.lyrics_TextView));
                ImageView btn_Dialog = (dialog.findViewById(R.id.close_lyrics));
                TextView btn_type_Lyrics_Dialog = (dialog.findViewById(R.id.ToggleLyrics));
                ScrollView scrollView = (dialog.findViewById(R.id.scrollViewLyrics));
                TextView txt_music_name = (dialog.findViewById(R.id.lyrics_name));

                try {
                    // The text resource is looked up by name at run time: currentSong 3 gives the
                    // name lyric3.
                    String loadText = "lyric" + a.currentSong;
                    // getIdentifier returns 0 when no such string exists, getString(0) then
                    // throws, and the catch shows the no-content text instead.
                    int resId = a.getResources().getIdentifier(loadText, "string", a.getPackageName());
                    tv_musics.setText(a.getResources().getString(resId));
                } catch (Exception e) {
                    tv_musics.setText(a.getString(R.string.no_content_for_lyric));
                }

                // The index is checked against songTitles before use; a bad index only logs and
                // leaves the title as the layout set it.
                if (txt_music_name != null && a.songTitles != null && a.currentSong >= 0 && a.currentSong < a.songTitles.length) {
                    txt_music_name.setText(a.songTitles[a.currentSong]);
                } else {
                    Log.e(TAG, "Title song or SongName array is null or invalid index");
                }
                // If either view is missing, the toggle gets no listener, but the dialog still
                // opens.
                if (btn_type_Lyrics_Dialog != null && scrollView != null) {
                    // The dialog opens in the layout's mode, and each tap on the toggle switches
                    // between the lyrics text and the scroll view.
                    btn_type_Lyrics_Dialog.setOnClickListener(v -> {
                        if (tv_musics.getVisibility() == View.VISIBLE) {
                            tv_musics.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);

                            btn_type_Lyrics_Dialog.setText(R.string.css_grid);
                        } else {
                            tv_musics.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                            btn_type_Lyrics_Dialog.setText(R.string.css_list);
                        }
                    });
                } else {
                    Log.e(TAG, "One or more views are null");
                }
                btn_Dialog.setOnClickListener(new DialogCancelListener(dialog, 0));
                dialog.show();
                break;
            }
            default:
                a.drawerLayout.p();
                break;
        }
    }
}
