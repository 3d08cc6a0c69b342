/*
 * Plays the user's favorite songs from raw resources on a screen whose rows are found by numbered
 * resource names such as LLSong1, icSong1 and titreSong1. onCreate loads the saved favorite song
 * numbers, shows only those rows, plays the first favorite, and wires the row, icon, menu and
 * search listeners. playSong swaps in a new MediaPlayer and highlights its row, while backforward,
 * forward and onCompletion pick the next favorite according to repeatMode. While playing, a
 * service is started and kept in step through the serviceRunning flag. Play, pause and skip taps
 * also increase a shared counter that, every third time, may go through the StartupManager gate
 * when it reports a loaded interstitial.
 */
package com.Dravolor.afasimushari;

import model.MusicItem;

import callbacks.ProgressUpdater;

import app.ads.OfflineDatabaseHelper;
import app.ads.StartupManager;
import app.ads.FavoriteMenuClickListener;
import app.ads.SearchActionListener;
import app.ads.DialogClickListener;
import app.ads.PlayerPreparedListener;
import app.ads.FavoriteToggleListener;
import app.ads.DelayedActionTask;
import app.ads.ScrollToViewTask;
import app.ads.SearchTextWatcher;
import app.ads.LyricsDialogTask;
import app.ads.SongClickListener;

import compat.ServiceLauncher;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Random;

public class FavoriteActivity extends AppCompatActivity
        implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        AudioManager.OnAudioFocusChangeListener {

    /**
     * Static, so the player outlives a single instance; onDestroy releases it and sets it back to
     * null, and playSong replaces it on every song change.
     */
    public static MediaPlayer mediaPlayer = null;
    public ImageButton pauseButton, repeatButton, playButton;
    public TextView songTitleView, footerView, headerView;
    public SeekBar seekBar;
    public ScrollView scrollView;
    public DrawerLayout drawerLayout;
    /**
     * currentSong is a 1-based song number used for raw names, row ids and songTitles; queueIndex
     * is a 0-based position in favorites; adCounter is shared by maybeShowAd and runWithAdGate.
     */
    public int currentSong, songCount, queueIndex, adCounter;
    public Handler handler = new Handler(Looper.getMainLooper());
    public ProgressUpdater updateTask;
    /**
     * repeatMode holds exactly one of "off", "repeat_one" or "repeat_random", and the skip methods
     * compare against these literal strings.
     */
    public String repeatMode, appPackageName;
    public boolean serviceRunning;
    /**
     * Raw list of Integer song numbers from the repository; elements are cast or unboxed to int
     * wherever they are read.
     */
    public ArrayList favorites;
    public EditText searchField;
    public OfflineDatabaseHelper favoriteRepository;
    /**
     * Indexed by song number, so slot 0 stays unused and titles fill slots 1 through songCount.
     */
    public final String[] songTitles;
    public MusicItem storage;
    public FavoriteActivity activity;
    public AudioManager audioManager;
    public StartupManager adGate;

    /**
     * Starts with repeat off, no service, the queue at the first favorite and the ad counter at
     * zero.
     */
    public FavoriteActivity() {
        repeatMode = "off";
        serviceRunning = false;
        queueIndex = 0;
        songTitles = new String[51];
        adCounter = 0;
    }

    /**
     * Splits the milliseconds into hours, minutes and seconds and adds the hour field only when it
     * is non-zero; for example 3723000 gives 01:02:03 and 65000 gives 01:05, while any negative
     * value gives 00:00.
     */
    public static String formatTime(FavoriteActivity favoriteActivity, long millis) {
        String text = "";
        if (millis < 0) {
            text = "00:00";
        } else {
            long hour = millis / 3600000;
            long minute = (millis % 3600000) / 60000;
            long second = (((millis % 3600000) % 60000)) / 1000;
            text = "";
            if (hour > 0) {
                text = text + String.format("%02d:", hour);
            }
            text = text + String.format("%02d:", minute) + String.format("%02d", second);
        }
        return text;
    }

    /**
     * Rows are numbered from 1 in resource names, hence i + 1. Missing views are skipped, so a
     * layout with fewer rows than songCount does not throw.
     */
    public final void resetRowBackgrounds() {
        for (int i = 0; i < songCount; i++) {
            int rowId = getResources().getIdentifier("LLSong" + (i + 1), "id", getPackageName());
            int iconId = getResources().getIdentifier("icSong" + (i + 1), "id", getPackageName());
            View row = findViewById(rowId);
            View icon = findViewById(iconId);
            if (row != null)
                row.setBackgroundResource(R.drawable.style_selected);
            if (icon != null)
                icon.setBackgroundResource(R.drawable.ic_song_normal);
        }
    }

    /**
     * Playback is stopped and the service torn down before the menu opens, so nothing keeps
     * playing after this activity finishes.
     */
    public final void openMenu(View view) {
        Intent menuIntent = new Intent(this, MenuActivity.class);
        StopAndClose(view);
        startActivity(menuIntent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    /**
     * Tries the store app's market scheme first; only when no activity handles it does it fall
     * back to the web page. The second startActivity is not guarded.
     */
    public final void rateApp() {
        try {
            Uri customUri = Uri.parse("market://details?id=" + getPackageName());
            startActivity(new Intent("android.intent.action.VIEW", customUri));
        } catch (ActivityNotFoundException anfe) {
            Uri customUri2 = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(new Intent("android.intent.action.VIEW", customUri2));
        }
    }

    /**
     * Fixes the text color to white and takes the background drawable from the caller.
     */
    public final void showErrorToast(int iconResId, String errorMsg) {
        showStyledToast(errorMsg, iconResId, Color.parseColor("#FFFFFF"));
    }

    /**
     * Toast.getView can return null for plain text toasts on newer Android versions; in that case
     * the styling is skipped and the toast shows in the default look.
     */
    public final void showStyledToast(String message, int backgroundResId, int textColor) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        View mtoastView = toast.getView();

        if (mtoastView != null) {
            mtoastView.setBackgroundResource(backgroundResId);
            TextView textView = mtoastView.findViewById(android.R.id.message);

            if (textView != null) {
                textView.setTextColor(textColor);
                textView.setShadowLayer(0, 0, 0, 0);
                textView.setGravity(Gravity.CENTER);
            }
        }
        toast.show();
    }

    /**
     * The serviceRunning flag makes repeated play calls start the service only once; StopAndClose
     * and onDestroy clear it again.
     */
    public final void startPlaybackService() {
        if (!serviceRunning) {
            serviceRunning = true;
            handler.postDelayed(updateTask, 10);
            Intent serviceIntent = new Intent(this, ExampleService.class);
            // Tags the service start with this screen as its source.
            serviceIntent.putExtra("EXTRA_SOURCE", "FAVORITE");

            // From Android O onward the start goes through ServiceLauncher; older versions use a
            // plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ServiceLauncher.startForeground(this, serviceIntent);
            } else {
                startService(serviceIntent);
            }
        }
    }

    /**
     * Rewinds to the start rather than releasing the player, so play can resume the same song. All
     * pending handler callbacks are dropped before the service is stopped.
     */
    public void StopAndClose(View v) {
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
        mediaPlayer.pause();
        mediaPlayer.seekTo(0);
        seekBar.setProgress(0);
        if (serviceRunning) {
            serviceRunning = false;
            Intent serviceIntent = new Intent(this, ExampleService.class);
            handler.removeCallbacksAndMessages(null);
            stopService(serviceIntent);
        }
    }

    /**
     * Steps back through the favorites. With favorites [4, 7, 9] and queueIndex 0 in "off" mode,
     * the index wraps to 2 and song 9 plays. "repeat_random" may pick the same song again, and
     * "repeat_one" replays currentSong.
     */
    public void backforward(View v) {
        MediaPlayer mp = mediaPlayer;

        if (favorites.isEmpty()) {
            Toast.makeText(activity, getString(R.string.no_favorite_songs), Toast.LENGTH_LONG).show();
        } else {
            if (repeatMode.equals("repeat_random")) {
                int randomIndex = new Random().nextInt(favorites.size());
                currentSong = ((Integer) favorites.get(randomIndex)).intValue();
            } else if (repeatMode.equals("off")) {
                if (queueIndex > 0) {
                    queueIndex = queueIndex - 1;
                } else {
                    queueIndex = favorites.size() - 1;
                }
                currentSong = ((Integer) favorites.get(queueIndex)).intValue();
            } else if (repeatMode.equals("repeat_one")) {
                // keep the current song
            }

            // The old player is stopped and released, and a fresh one is created so that playSong
            // has an unreleased player to release before it builds its own.
            handler.removeCallbacksAndMessages(null);
            mp.stop();
            mp.reset();
            mp.release();
            mediaPlayer = new MediaPlayer();
            playSong(currentSong);
            songTitleView.setText(songTitles[currentSong]);
        }
        // Runs even when favorites is empty, so a tap that only shows the toast still counts
        // toward the ad threshold.
        maybeShowAd();
    }

    /**
     * Shares its selection logic with onCompletion through playNext.
     */
    public void forward(View v) {
        playNext(mediaPlayer);
        maybeShowAd();
    }

    public void minimizeApp(View view) {
        moveTaskToBack(true);
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // A transient duck is handled like a full loss, pausing instead of lowering the volume.
        // Regaining focus calls play, which also restarts the progress task, starts the service
        // and counts toward the ad counter.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                play(null);
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                pause(null);
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                pause(null);
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // When the search box is open, back only closes the search; the exit dialog appears only
        // from the plain list view.
        RelativeLayout searchLayout = findViewById(R.id.MILLSearchSong);
        if (searchLayout.getVisibility() == View.VISIBLE) {
            onPressBack(null);
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.exit_app_menu);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);

            LinearLayout LLRate = dialog.findViewById(R.id.LLRate);
            LinearLayout LLShare = dialog.findViewById(R.id.LLShare);
            final LinearLayout LL_Exit = dialog.findViewById(R.id.LL_Exit);
            LinearLayout LL_MoreApps = dialog.findViewById(R.id.LL_MoreApps);
            // The dialog is shown before the entry lookup below, so hiding the more-apps row
            // happens on a dialog that is already visible.
            dialog.show();

            // the entry is hidden when that package is already installed
            try {
                getApplicationContext().getPackageManager().getApplicationInfo(appPackageName, 0);
                LL_MoreApps.setVisibility(View.GONE);
            } catch (PackageManager.NameNotFoundException e) {
            }

            LL_MoreApps.setOnClickListener(new FavoriteMenuClickListener(this, 1));

            LLShare.setOnClickListener(new FavoriteMenuClickListener(this, 2));

            LLRate.setOnClickListener(new DialogClickListener(this, dialog, 1));

            LL_Exit.setOnClickListener(new DialogClickListener(this, dialog, 0));
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        playNext(mp);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_layout0);
        // songCount comes from a string resource and drives every loop over rows; a non-numeric
        // value throws NumberFormatException here.
        songCount = Integer.parseInt(getString(R.string.song_count));
        mediaPlayer = new MediaPlayer();
        activity = this;
        storage = new MusicItem(1);
        // The repository is built with this activity as its context, and favorites is read once
        // here; later filtering and skipping use this list.
        favoriteRepository = new OfflineDatabaseHelper(activity);
        favorites = favoriteRepository.getSavedMusicIds();

        appPackageName = getString(R.string.modapp);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Focus is requested with this activity as the listener, so later focus changes arrive in
        // onAudioFocusChange.
        audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        pauseButton = findViewById(R.id.BTGPause);
        repeatButton = findViewById(R.id.BTGCloseRepeatSong);
        playButton = findViewById(R.id.BTGPlay);
        pauseButton.setVisibility(View.GONE);
        seekBar = findViewById(R.id.SBGSong);
        scrollView = findViewById(R.id.SVGFavoriteList);

        // Each song row is looked up by its 1-based number; these four arrays hold the ids only
        // for this styling pass.
        int[] resourceIds = new int[songCount];
        int[] icFavIds = new int[songCount];
        int[] icSongIds = new int[songCount];
        int[] titreSongIds = new int[songCount];

        for (int i = 0; i < songCount; i++) {
            String index = String.valueOf(i + 1);
            resourceIds[i] = getResourceId("LLSong" + index);
            icFavIds[i] = getResourceId("icFav" + index);
            icSongIds[i] = getResourceId("icSong" + index);
            titreSongIds[i] = getResourceId("titreSong" + index);

            LinearLayout LLS = findViewById(resourceIds[i]);
            if (LLS != null)
                LLS.setBackgroundResource(R.drawable.style_selected);

            ImageView icFav = findViewById(icFavIds[i]);
            if (icFav != null)
                icFav.setBackgroundResource(R.drawable.ic_fav_noselect);

            ImageView icSong = findViewById(icSongIds[i]);
            if (icSong != null)
                icSong.setBackgroundResource(R.drawable.ic_song_normal);

            TextView titreSong = findViewById(titreSongIds[i]);
            if (titreSong != null)
                titreSong.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // Rows must be hidden or shown before the empty check, and that check must come before the
        // get(queueIndex) below, which would throw on an empty list.
        showFavoriteRows();
        // With no saved favorite there is nothing to play, so the menu opens as when the last one
        // is removed.
        if (favorites.isEmpty()) {
            openMenu(null);
            return;
        }
        // queueIndex starts at 0, so playback begins with the first saved favorite.
        currentSong = ((Integer) favorites.get(queueIndex)).intValue();

        songTitleView = findViewById(R.id.newfooterText);

        // Runs from 1 to match the songTitles indexing; a missing string resource throws inside
        // the try and only skips that one title.
        for (int i = 1; i <= songCount; i++) {
            try {
                int stringResourceId = getResources().getIdentifier("titreSong" + i, "string", getPackageName());
                songTitles[i] = getResources().getString(stringResourceId);

                int titreSongId = getResources().getIdentifier("titreSong" + i, "id", getPackageName());
                TextView titreSongTextView = findViewById(titreSongId);

                if (titreSongTextView != null) {
                    titreSongTextView.setText(songTitles[i]);
                } else {
                    Log.e("ContentValues", "TextView not found for titreSong" + i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The title and first song are set before any click listeners are attached.
        songTitleView.setText(songTitles[currentSong]);
        playSong(currentSong);

        View[] LLSongArray = new View[songCount];
        View[] ICSongArray = new View[songCount];

        for (int i = 0; i < songCount; i++) {
            try {
                LLSongArray[i] = findViewById(
                        getResources().getIdentifier("LLSong" + (i + 1), "id", getPackageName()));
                ICSongArray[i] = findViewById(
                        getResources().getIdentifier("icSong" + (i + 1), "id", getPackageName()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each listener receives the whole icon array plus its 1-based song number.
            LLSongArray[i].setOnClickListener(new SongClickListener(this, ICSongArray, i + 1, 0));
        }

        ImageView[] ICFavArray = new ImageView[songCount];
        for (int i = 0; i < songCount; i++) {
            try {
                ICFavArray[i] = findViewById(
                        getResources().getIdentifier("icFav" + (i + 1), "id", getPackageName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Favorite toggles also use 1-based song numbers, matching the values stored in
            // favorites.
            ICFavArray[i].setOnClickListener(new FavoriteToggleListener(this, i + 1, 0));
        }

        drawerLayout = findViewById(R.id.DLGMain);
        ((TextView) findViewById(R.id.FavoriteHeader)).setText(R.string.favorite);
        // Every menu entry shares FavoriteMenuClickListener and differs only by the integer code
        // passed in.
        findViewById(R.id.IGCloseSearchBox).setOnClickListener(new FavoriteMenuClickListener(this, 0));

        findViewById(R.id.BTG_Home_Menus).setOnClickListener(new FavoriteMenuClickListener(this, 2));

        findViewById(R.id.ICMainMenu).setOnClickListener(new FavoriteMenuClickListener(this, 3));

        findViewById(R.id.ICPrivacyPolicy).setOnClickListener(new FavoriteMenuClickListener(this, 4));

        findViewById(R.id.ICSendFeedback).setOnClickListener(new FavoriteMenuClickListener(this, 5));

        findViewById(R.id.ICShareApp).setOnClickListener(new FavoriteMenuClickListener(this, 6));

        findViewById(R.id.ICRateApp).setOnClickListener(new FavoriteMenuClickListener(this, 7));

        findViewById(R.id.ICAbout).setOnClickListener(new FavoriteMenuClickListener(this, 8));

        findViewById(R.id.ICCredits).setOnClickListener(new FavoriteMenuClickListener(this, 9));

        findViewById(R.id.ICquit).setOnClickListener(new FavoriteMenuClickListener(this, 10));

        searchField = findViewById(R.id.ETGSearchSong);
        // Looked up again to the same view already assigned above.
        scrollView = findViewById(R.id.SVGFavoriteList);
        // The search action shows a search key on the keyboard.
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchField.setOnEditorActionListener(new SearchActionListener(this, 0));

        searchField.addTextChangedListener(new SearchTextWatcher(this, 0));
        // The gate is read from AppController only at the end of onCreate, so maybeShowAd and
        // runWithAdGate rely on onCreate having finished.
        this.adGate = AppController.startupManager;
    }

    @Override
    public final void onDestroy() {
        // Tears down in order: service and handler callbacks, audio focus, then the shared static
        // player, so a later instance starts from null.
        super.onDestroy();
        if (serviceRunning) {
            serviceRunning = false;
            Intent serviceIntent = new Intent(this, ExampleService.class);
            handler.removeCallbacksAndMessages(null);
            stopService(serviceIntent);
        }

        if (audioManager != null)
            audioManager.abandonAudioFocus(this);

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audio != null)
            audio.setStreamMute(AudioManager.STREAM_MUSIC, false);

        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // An open end drawer is closed when the activity pauses.
        View drawer = drawerLayout.e(GravityCompat.END);
        if (drawer != null ? DrawerLayout.m(drawer) : false)
            drawerLayout.c();
    }

    /**
     * Undoes the search: hides the box, clears the query, shows the favorites list again and hides
     * the keyboard. It does nothing when the box is already hidden.
     */
    public void onPressBack(View view) {
        RelativeLayout layoutSearchSong = findViewById(R.id.MILLSearchSong);
        EditText searchEditText = findViewById(R.id.ETGSearchSong);
        ScrollView favoriteScrollView = findViewById(R.id.SVGFavoriteList);
        if (layoutSearchSong.getVisibility() == View.VISIBLE) {
            layoutSearchSong.setVisibility(View.GONE);
            searchEditText.setText("");
            favoriteScrollView.setVisibility(View.VISIBLE);
            hideKeyboard(searchEditText);
        }
    }

    /**
     * Toggles the search box. Unlike onPressBack, closing it here keeps the typed text and leaves
     * the list's visibility unchanged.
     */
    public void onPressSearch(View view) {
        RelativeLayout layoutSearchSong = findViewById(R.id.MILLSearchSong);
        EditText searchEditText = findViewById(R.id.ETGSearchSong);
        if (layoutSearchSong.getVisibility() == View.VISIBLE) {
            layoutSearchSong.setVisibility(View.GONE);
            hideKeyboard(searchEditText);
        } else {
            layoutSearchSong.setVisibility(View.VISIBLE);
            searchEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_IMPLICIT asks for the keyboard only as a soft request after focus moves to
                // the field.
                imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Removing all handler callbacks also stops the progress updates, which play schedules again.
     */
    public void pause(View view) {
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
        mediaPlayer.pause();
        handler.removeCallbacksAndMessages(null);
        maybeShowAd();
    }

    /**
     * The progress task is posted after 10 ms, and startPlaybackService posts it again only the
     * first time the service is started.
     */
    public void play(View v) {
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        mediaPlayer.start();
        handler.postDelayed(updateTask, 10);
        startPlaybackService();
        maybeShowAd();
    }

    /**
     * The raw resource is looked up by songIndex as given; only the highlighted row and
     * currentSong fall back to 1 when the number is out of range.
     */
    public final void playSong(int songIndex) {
        // the row to highlight falls back to the first one; the raw resource still uses songIndex
        int rowIndex = 1;
        if ((songIndex >= 1) && (songIndex <= songCount)) {
            rowIndex = songIndex;
        } else {
            currentSong = 1;
        }

        try {
            int llSongId = getResources().getIdentifier("LLSong" + rowIndex, "id", getPackageName());
            int icSongId = getResources().getIdentifier("icSong" + rowIndex, "id", getPackageName());
            LinearLayout LLSong = findViewById(llSongId);
            ImageView icSong = findViewById(icSongId);
            if (LLSong != null && icSong != null) {
                // All rows are reset before the chosen one is highlighted, so exactly one row
                // shows the playing style. The scroll is posted to run after layout.
                resetRowBackgrounds();
                LLSong.setBackgroundResource(R.drawable.style_press);
                icSong.setBackgroundResource(R.drawable.ic_song_playing);
                if (scrollView != null) {
                    LLSong.post(new ScrollToViewTask(LLSong, scrollView, 0));
                }
            } else {
                Log.e("ContentValues", "LinearLayout or ImageView not found for i=" + rowIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The player is released before it is replaced. MediaPlayer.create returns a player that is
        // already prepared, so no prepare call follows here. The listener is attached afterwards.
        int musicResourceId = getResources().getIdentifier("song" + songIndex, "raw", getPackageName());
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getApplicationContext(), musicResourceId);
        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
    }

    /**
     * Cycles the repeat mode off → repeat_one → repeat_random → off, updating the button image and
     * showing a toast each time. The first switch turns the string's hashCode into a case number
     * and confirms it with equals, so any other string gives -1 and nothing changes.
     */
    public void randomPlay(View v) {
        try {
            String currentRepeatMode = repeatMode;
            int switchCase;

            switch (currentRepeatMode.hashCode()) {
                case 109935:
                    if (currentRepeatMode.equals("off"))
                        switchCase = 0;
                    else
                        switchCase = -1;
                    break;
                case 1159906754:
                    if (currentRepeatMode.equals("repeat_one"))
                        switchCase = 1;
                    else
                        switchCase = -1;
                    break;
                case 1844461543:
                    if (currentRepeatMode.equals("repeat_random"))
                        switchCase = 2;
                    else
                        switchCase = -1;
                    break;
                default:
                    switchCase = -1;
            }

            switch (switchCase) {
                case 0:
                    repeatButton.setImageResource(R.drawable.bg_repeat_one);
                    repeatMode = "repeat_one";
                    showStyledToast(getString(R.string.msg_repeat_one), R.drawable.round_corner_200dp_black, Color.parseColor("#000000"));
                    break;
                case 1:
                    repeatButton.setImageResource(R.drawable.bg_repeat_random);
                    repeatMode = "repeat_random";
                    showStyledToast(getString(R.string.msg_repeat_random), R.drawable.round_corner_200dp_black, Color.parseColor("#000000"));
                    break;
                case 2:
                    repeatButton.setImageResource(R.drawable.bg_repeat);
                    repeatMode = "off";
                    showStyledToast(getString(R.string.msg_repeat_off), R.drawable.round_corner_200dp_black, Color.parseColor("#000000"));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during the switch shows a generic error toast with a red background
            // instead of crashing.
            showErrorToast(R.drawable.round_corner_200dp_red, getString(R.string.dialog_oops_title));
        }
    }

    /**
     * Maps the container's child at position i to song number i + 1 and reads the title from each
     * row's second child. Matching ignores case, and an empty query matches every favorite. For
     * example, with favorites [2] and query "lo", child 1 with title "Hello" stays visible.
     */
    public final void filterSongs(String searchText) {
        LinearLayout Songscontainer = findViewById(R.id.MILLSongsContainer);
        TextView noSongsMessage = findViewById(R.id.TVNoSongsFound);
        boolean songsFound = false;

        for (int i = 0; i < Songscontainer.getChildCount(); i++) {
            View songView = Songscontainer.getChildAt(i);
            if (songView instanceof LinearLayout) {
                LinearLayout songLayout = (LinearLayout) songView;
                if (songLayout.getChildCount() >= 2) {
                    View textView = songLayout.getChildAt(1);
                    if (textView instanceof TextView) {
                        String songTitle = ((TextView) textView).getText().toString();
                        // contains(i + 1) autoboxes to Integer, so it matches the stored song
                        // numbers.
                        if (favorites.contains(i + 1) && songTitle.toLowerCase().contains(searchText.toLowerCase())) {
                            songLayout.setVisibility(View.VISIBLE);
                            songsFound = true;
                        } else {
                            songLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // The "no songs" message appears only when no row matched.
        if (!songsFound) {
            noSongsMessage.setVisibility(View.VISIBLE);
        } else {
            noSongsMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 when the name is unknown, because getIdentifier returns 0, and also when the
     * lookup throws; callers then pass 0 to findViewById.
     */
    public final int getResourceId(String name) {
        try {
            return getResources().getIdentifier(name, "id", getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Called with the finished player from onCompletion and with the current player from forward.
     * With an empty list it shows a toast and returns before touching the player.
     */
    public final void playNext(MediaPlayer mp) {
        if (favorites.isEmpty()) {
            Toast.makeText(activity, getString(R.string.no_favorite_songs), Toast.LENGTH_LONG).show();
            return;
        }

        if (repeatMode.equals("repeat_random")) {
            int randomIndex = new Random().nextInt(favorites.size());
            currentSong = (Integer) favorites.get(randomIndex);
        } else if (repeatMode.equals("off")) {
            // In "off" mode the queue moves forward and wraps. For example, with favorites [4, 7,
            // 9] and queueIndex 2, the index goes to 0 and song 4 plays.
            if (queueIndex < favorites.size() - 1) {
                queueIndex++;
            } else {
                queueIndex = 0; // wrap around to the first favorite
            }
            currentSong = (Integer) favorites.get(queueIndex);
        } else if (repeatMode.equals("repeat_one")) {
            // keep the current song
        }

        // Same replacement sequence as in backforward: the old player is fully released, and
        // playSong then releases the placeholder and creates the real player.
        handler.removeCallbacksAndMessages(null);
        mp.stop();
        mp.reset();
        mp.release();
        mediaPlayer = new MediaPlayer();
        playSong(currentSong);
        songTitleView.setText(songTitles[currentSong]);
    }

    public final void runWithAdGate(Runnable action) {
        adCounter++;
        // From the third call onward, when the gate holds a loaded interstitial, the action is chained
        // through two DelayedActionTask wrappers and the counter is not reset here. Otherwise the
        // counter goes back to 0 and the action runs on the UI thread.
        if (adCounter >= 3) {
            if (this.adGate.isInterstitialLoaded()) {
                DelayedActionTask delayUntilPrecache = new DelayedActionTask(this, action, 1);

                Runnable call = new DelayedActionTask(this, delayUntilPrecache, 0);
                runOnUiThread(call);
            } else {
                adCounter = 0;
                runOnUiThread(action);
            }
        } else {
            // Below the threshold the action runs synchronously on the caller's thread. For
            // example, calls 1 and 2 run directly, and call 3 with no ad loaded resets the counter
            // and posts the action to the UI thread.
            action.run();
        }
    }

    public final void maybeShowAd() {
        // Shares adCounter with runWithAdGate, so taps on either path add up toward the same
        // threshold of 3. The counter is cleared here only when no interstitial is loaded.
        adCounter++;
        if (adCounter >= 3) {
            if (this.adGate.isInterstitialLoaded()) {
                // Builds the task to run and wraps it once in DelayedActionTask, which is posted
                // to the UI thread.
                Runnable action = new LyricsDialogTask(this, 0);

                runOnUiThread(new DelayedActionTask(this, action, 0));
            } else {
                adCounter = 0;
            }
        }
    }

    /**
     * Uses the field's window token; if the field is not attached, the token is null.
     */
    public final void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Two passes keep the view in step with the list: every row is hidden first, then only
     * favorites are shown. Song numbers outside 1 to songCount are ignored, so stale entries never
     * show a row.
     */
    public final void showFavoriteRows() {
        // Hide all rows first
        for (int i = 1; i <= songCount; i++) {
            int resId = getResources().getIdentifier("LLSong" + i, "id", getPackageName());
            View layout = findViewById(resId);
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }

        // Then show only the favorite rows
        for (int i = 0; i < favorites.size(); i++) {
            int favoriteIndex = (int) favorites.get(i);
            if (favoriteIndex >= 1 && favoriteIndex <= songCount) {
                int favIconId = getResources().getIdentifier("icFav" + favoriteIndex, "id", getPackageName());
                int rowId = getResources().getIdentifier("LLSong" + favoriteIndex, "id", getPackageName());

                ImageView favIcon = findViewById(favIconId);
                LinearLayout row = findViewById(rowId);

                if (favIcon != null && row != null) {
                    // A shown row also gets the marked favorite icon, overriding the unselected
                    // icon set in onCreate.
                    favIcon.setBackgroundResource(R.drawable.bg_add_to_fav);
                    row.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer player, int percent) {}
}
