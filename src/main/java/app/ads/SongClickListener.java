/*
 * Switches playback to a tapped song row on either song screen. Kind 0 works on FavoriteActivity
 * and its static mediaPlayer; other kinds work on MainActivity's player field. The old player is
 * stopped, reset, released and cleared before a fresh one is created. Then currentSong is set and
 * the activity's play or load method is called. Row backgrounds are reset, the tapped row and the
 * row at index position - 1 get new backgrounds, and the title is set when the index is in range.
 * The activity's ad check runs last.
 */
package app.ads;

import static android.content.ContentValues.TAG;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.Dravolor.afasimushari.FavoriteActivity;
import com.Dravolor.afasimushari.MainActivity;
import com.Dravolor.afasimushari.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Song row click: releases the current player, plays the song at
 * {@link #position}, updates the row backgrounds and the title. Kind 0 serves
 * FavoriteActivity, any other kind MainActivity.
 */
public final class SongClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity activity;
    public final View[] songViews;
    public final int position;

    public SongClickListener(AppCompatActivity activity, View[] songViews, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.songViews = songViews;
        this.position = position;
    }

    @Override
    public void onClick(View song) {
        AppCompatActivity r = activity;
        View[] pv = songViews;
        int position = this.position;
        switch (kind) {
            case 0: {
                // This read comes first, so position must be between 1 and songViews.length; any
                // other value throws before the player is touched.
                View v_one = pv[position - 1];
                MediaPlayer mediaPlayer = FavoriteActivity.mediaPlayer;
                // Stop, reset and release run in this order and the field is nulled, so the old
                // native player is freed before a new one replaces it.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    FavoriteActivity.mediaPlayer.reset();
                    FavoriteActivity.mediaPlayer.release();
                    FavoriteActivity.mediaPlayer = null;
                }
                // The field is static, so this player is shared by every FavoriteActivity instance
                // rather than held per screen.
                FavoriteActivity.mediaPlayer = new MediaPlayer();
                ((FavoriteActivity) r).currentSong = position;
                ((FavoriteActivity) r).playSong(position);

                ((FavoriteActivity) r).resetRowBackgrounds();

                // Backgrounds were just reset, so only the tapped row and the row at position - 1
                // change here; a null view only logs.
                if (song != null) {
                    song.setBackgroundResource(R.drawable.bg_play);
                } else {
                    Log.e(TAG, "First view is null");
                }
                if (v_one != null) {
                    v_one.setBackgroundResource(R.drawable.bg_rows);
                } else {
                    Log.e(TAG, "Second view is null");
                }
                // The title is updated only when the index is within songTitles; for example,
                // currentSong 5 with four titles only logs.
                if (((FavoriteActivity) r).songTitleView != null && ((FavoriteActivity) r).songTitles != null && ((FavoriteActivity) r).currentSong >= 0 && ((FavoriteActivity) r).currentSong < ((FavoriteActivity) r).songTitles.length) {
                    ((FavoriteActivity) r).songTitleView.setText(((FavoriteActivity) r).songTitles[((FavoriteActivity) r).currentSong]);
                } else {
                    Log.e(TAG, "Title song or SongName array is null or invalid index");
                }
                ((FavoriteActivity) r).maybeShowAd();
                break;
            }
            default: {
                View v_one = pv[position - 1];
                // Mirrors the favourites branch using MainActivity's instance field player,
                // loadSong, resetHighlights and titles.
                MediaPlayer mediaPlayer = ((MainActivity) r).player;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    ((MainActivity) r).player.reset();
                    ((MainActivity) r).player.release();
                    ((MainActivity) r).player = null;
                }
                ((MainActivity) r).player = new MediaPlayer();
                ((MainActivity) r).currentSong = position;
                ((MainActivity) r).loadSong(position);

                ((MainActivity) r).resetHighlights();

                if (song != null) {
                    song.setBackgroundResource(R.drawable.bg_play);
                } else {
                    Log.e(TAG, "First view is null");
                }
                if (v_one != null) {
                    v_one.setBackgroundResource(R.drawable.bg_rows);
                } else {
                    Log.e(TAG, "Second view is null");
                }
                if (((MainActivity) r).titleView != null && ((MainActivity) r).titles != null && (((MainActivity) r).currentSong >= 0) && ((MainActivity) r).currentSong < ((MainActivity) r).titles.length) {
                    ((MainActivity) r).titleView.setText(((MainActivity) r).titles[((MainActivity) r).currentSong]);
                } else {
                    Log.e(TAG, "Title song or SongName array is null or invalid index");
                }
                ((MainActivity) r).maybeShowAd();
                break;
            }
        }
    }
}
