package app.ads;

import android.media.MediaPlayer;

import com.Dravolor.afasimushari.FavoriteActivity;
import com.Dravolor.afasimushari.MainActivity;

import callbacks.ProgressUpdater;

/**
 * Mode 0 advances a FavoriteActivity's playlist, any other mode a MainActivity's; the callback
 * must be an ProgressUpdater whose activity matches the mode.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int mode;
    public final Runnable callback;


    public PlaybackCompletionListener(Runnable callback,int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (mode) {
            case 0 -> ((FavoriteActivity) ((ProgressUpdater) callback).activity).playNext(mp);
            default -> ((MainActivity) ((ProgressUpdater) callback).activity).playNext(mp);
        }
    }
}
