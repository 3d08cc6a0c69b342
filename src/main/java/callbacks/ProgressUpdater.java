package callbacks;

import android.media.MediaPlayer;

import app.ads.PlaybackCompletionListener;
import app.ads.PlayerSeekListener;
import app.ads.SeekBarProgressListener;

import com.Dravolor.afasimushari.FavoriteActivity;
import com.Dravolor.afasimushari.MainActivity;

/**
 * Progress updater of a player screen: mode 10 serves MainActivity, any other mode
 * FavoriteActivity. Each run copies the player's position and duration to the seek bar and the
 * two time texts, attaches the completion and seek listeners, and runs again a second later.
 */
public final class ProgressUpdater implements Runnable {

    public final Object activity;
    public final int mode;

    public ProgressUpdater(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 10 casts activity to MainActivity; any other mode to FavoriteActivity, so a
        // mismatched pair throws ClassCastException.
        switch (mode) {
            case 10: {
                MainActivity a = (MainActivity) activity;
                MediaPlayer player = a.player;
                // Max is set again on every run, so a new track's duration shows within a second.
                a.seekBar.setMax(player.getDuration());
                a.seekBar.setProgress(player.getCurrentPosition());
                a.currentTime.setText(MainActivity.formatTime(a, player.getCurrentPosition()));
                a.totalTime.setText(MainActivity.formatTime(a, player.getDuration()));
                // Both listeners are replaced on each run, not only once.
                player.setOnCompletionListener(new PlaybackCompletionListener(this, 1));
                a.seekBar.setOnSeekBarChangeListener(new PlayerSeekListener(this));
                // The loop has no stop condition of its own; it ends only when this post is
                // removed from the handler.
                a.handler.postDelayed(this, 1000);
                break;
            }
            default: {
                FavoriteActivity a = (FavoriteActivity) activity;
                // The favourites player is static, not a field of the activity.
                MediaPlayer player = FavoriteActivity.mediaPlayer;
                a.seekBar.setMax(player.getDuration());
                a.seekBar.setProgress(player.getCurrentPosition());
                a.footerView.setText(FavoriteActivity.formatTime(a, player.getCurrentPosition()));
                a.headerView.setText(FavoriteActivity.formatTime(a, player.getDuration()));
                player.setOnCompletionListener(new PlaybackCompletionListener(this, 0));
                // Unlike mode 10, this seek listener is not given the updater.
                a.seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener());
                a.handler.postDelayed(this, 1000);
                break;
            }
        }
    }
}
