/*
 * Seeks the favorites screen's static media player when the user drags the seek bar; changes not
 * made by the user, and a null player, are ignored.
 */
package app.ads;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.Dravolor.afasimushari.FavoriteActivity;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public final void onProgressChanged(SeekBar s, int p, boolean c) {
        MediaPlayer player = FavoriteActivity.mediaPlayer;
        if (player != null && c) {
            player.seekTo(p);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar s) {
        // No-op.
    }

    @Override
    public final void onStopTrackingTouch(SeekBar s) {
        // No-op.
    }
}
