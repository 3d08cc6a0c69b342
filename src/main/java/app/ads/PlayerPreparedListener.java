package app.ads;

import android.media.MediaPlayer;
import android.view.View;

import com.Dravolor.afasimushari.FavoriteActivity;
import com.Dravolor.afasimushari.R;

import callbacks.ProgressUpdater;

/**
 * {@link MediaPlayer.OnPreparedListener} for the favourites screen's player.
 * Starts playback, swaps the play/pause buttons, binds the progress views and
 * starts the seek-bar update loop.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final FavoriteActivity activity;

    public PlayerPreparedListener(FavoriteActivity a) {
        activity = a;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        FavoriteActivity a = activity;
        // Playback starts before the UI swap. The update loop then reads the views that were bound
        // just before it.
        mp.start();
        a.startPlaybackService();
        a.pauseButton.setVisibility(View.VISIBLE);
        a.playButton.setVisibility(View.GONE);
        a.headerView = a.findViewById(R.id.song_name);
        a.footerView = a.findViewById(R.id.current_song_pos);
        a.seekBar = a.findViewById(R.id.seek_bar);
        a.updateTask = new ProgressUpdater(a, 9);
        a.updateTask.run();
    }
}
