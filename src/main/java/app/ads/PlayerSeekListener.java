/*
 * Seeks the main screen's player when the user drags the seek bar, reading the player through the
 * ProgressUpdater's activity on each change.
 */
package app.ads;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.Dravolor.afasimushari.MainActivity;

import callbacks.ProgressUpdater;

public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ProgressUpdater holder;


    public PlayerSeekListener(ProgressUpdater holder) {
        this.holder = holder;
    }

    @Override
    public final void onProgressChanged(SeekBar s, int p, boolean c) {
        MediaPlayer player = ((MainActivity) holder.activity).player;
        // Programmatic progress updates arrive with c false and are ignored, so they never seek;
        // seekTo takes p as milliseconds.
        if (player != null && c) player.seekTo(p);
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
