package com.Dravolor.afasimushari;

import model.MusicItem;

import callbacks.ProgressUpdater;

import app.ads.OfflineDatabaseHelper;
import app.ads.StartupManager;
import app.ads.SearchActionListener;
import app.ads.SongClickListener;
import app.ads.FavoriteToggleListener;
import app.ads.ScrollToViewTask;
import app.ads.SearchTextWatcher;
import app.ads.MainMenuClickListener;
import app.ads.ShowDialogRunnable;
import app.ads.DelayedActionRunnable;
import app.ads.RateDialogClickListener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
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
import android.view.ViewGroup;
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
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity
        implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        AudioManager.OnAudioFocusChangeListener {

    public static final int INITIAL_STATE = 0;

    public int currentSong = 1;
    public Handler handler = new Handler(Looper.getMainLooper());
    public ArrayList fav;
    public String repeat = "off";
    public ProgressUpdater progressUpdater;
    public MediaPlayer player;
    public ImageButton play, stop, back;
    public TextView currentTime;
    public TextView totalTime;
    public TextView titleView;
    public SeekBar seekBar;
    public boolean isPlaying = false;
    public volatile boolean fg = false;
    public AudioManager audioManager;
    public ScrollView scrollView;
    public int songCount;
    public DrawerLayout drawerLayout;
    public int sessionCount;
    public StartupManager mAds;
    // Song titles, indexed from 1
    public final String[] titles = new String[51];
    public EditText mEditsearch;
    public MusicItem ITEM;
    public String prefsName;
    public String modapp;
    public OfflineDatabaseHelper db;
    public MainActivity activity;

    // ══════════════════════════════════════════════════════════════
    // formatTime: formats milliseconds as [hh:]mm:ss
    // ══════════════════════════════════════════════════════════════
    public static String formatTime(MainActivity ctx, long ms) {
        // Negative durations show "00:00". The hour field appears only at one hour or more; for
        // example 3,725,000 ms gives "01:02:05" and 65,000 ms gives "01:05".
        if (ms < 0) return "00:00";
        long h = ms / 3_600_000;
        long rem = ms % 3_600_000;
        long m = rem / 60_000;
        long s = (rem % 60_000) / 1_000;
        StringBuilder sb = new StringBuilder();
        if (h > 0) sb.append(String.format("%02d:", h));
        sb.append(String.format("%02d:", m))
                .append(String.format("%02d", s));
        return sb.toString();
    }

    // ══════════════════════════════════════════════════════════════
    // Custom toast helper with background and text color
    // ══════════════════════════════════════════════════════════════
    public final void showToast(int bgColor, String text) {
        showToast(text, bgColor, Color.parseColor("#FFFFFF"));
    }

    public final void showToast(String message, int bgColorRes, int textColor) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        // getView can return null, and in that case the toast is shown with its default look.
        View view = toast.getView();
        if (view != null) {
            view.setBackgroundResource(bgColorRes);
            TextView tv = view.findViewById(android.R.id.message);
            if (tv != null) {
                tv.setTextColor(textColor);
                tv.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
                tv.setGravity(Gravity.CENTER);
            }
        }
        toast.show();
    }

    // ══════════════════════════════════════════════════════════════
    // Helper: runs the action, routed through the ad manager from the third call on
    // ══════════════════════════════════════════════════════════════
    public int adCounter = 0;

    public final void runWithAd(Runnable action) {
        // The counter goes up before the check, so the first two calls run the action directly and
        // the third call is the first one that can be routed through the ad manager. The counter
        // is reset here only when the ad manager is not ready; in the other branch the reset is
        // left to the runnables.
        if (++adCounter >= 3) {
            if (mAds.isInterstitialLoaded()) {
                // The action is wrapped inside a second DelayedActionRunnable, so the requested
                // action still runs after the ad step rather than being dropped.
                runOnUiThread(new DelayedActionRunnable(this, new DelayedActionRunnable(this, action, 1), 0));
            } else {
                adCounter = 0;
                runOnUiThread(action);
            }
        } else {
            action.run();
        }
    }

    /**
     * Counts user actions and, from the third on, lets the ad manager act.
     */
    public final void maybeShowAd() {
        // This shares adCounter with runWithAd, so both kinds of call count toward the same
        // threshold of three.
        if (++adCounter >= 3) {
            if (mAds.isInterstitialLoaded()) {
                runOnUiThread(new DelayedActionRunnable(this, new ShowDialogRunnable(this, 0), 0));
            } else {
                adCounter = 0;
            }
        }
    }

    // ══════════════════════════════════════════════════════════════
    // previous: plays the previous song (a random one in random mode)
    // ══════════════════════════════════════════════════════════════
    public void backforward(View view) {
        // In random mode the loop draws numbers in 1..songCount until it gets one that differs
        // from the current song, so the same song never plays twice in a row.
        if (repeat.equals("repeat_random")) {
            Random random = new Random();
            int next;
            do {
                next = random.nextInt(songCount) + 1;
            } while (next == currentSong);
            currentSong = next;
        } else if (repeat.equals("off") && --currentSong < 1) {
            currentSong = songCount;
        }

        // The old player is stopped and released before a new one is created, so two players never
        // play at the same time.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        loadSong(currentSong);
        titleView.setText(titles[currentSong]);
        maybeShowAd();
    }

    // ══════════════════════════════════════════════════════════════
    // next: skips to the next song
    // ══════════════════════════════════════════════════════════════
    public void forward(View view) {
        playNext(player);
        maybeShowAd();
    }

    // ══════════════════════════════════════════════════════════════
    // minimizeApp: sends the app to the background
    // ══════════════════════════════════════════════════════════════
    public void minimizeApp(View view) {
        moveTaskToBack(true);
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Every kind of focus loss, including a transient loss where ducking is allowed, pauses
        // playback. Only a full gain resumes it.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                pause(null);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                pause(null);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                pause(null);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                play(null);
                break;
        }
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }

    public final void loadSong(int songNumber) {

        // Fall back to the first song for out-of-range numbers
        int index = songNumber;
        // Song numbers outside 1..songCount fall back to song 1 for the highlight. The sound
        // resource is still looked up with the original songNumber.
        if (songNumber < 1 || songNumber > this.songCount) {
            index = 1;
            this.currentSong = 1;
        }

        // UI Update (Highlight current song)
        try {
            // Initialize variables
            int llSongId = getResources().getIdentifier("LLSong" + index, "id", getPackageName());
            int icSongId = getResources().getIdentifier("icSong" + index, "id", getPackageName());
            LinearLayout llSongForLoadSong = this.findViewById(llSongId);
            ImageView icSongForLoadSong = this.findViewById(icSongId);

            // Check the view
            if (llSongForLoadSong != null && icSongForLoadSong != null) {
                // All highlights are reset before the new one is applied, so only one row is
                // marked at a time.
                resetHighlights();

                // Highlight current song
                llSongForLoadSong.setBackgroundResource(R.drawable.style_press);

                // Update song icon
                icSongForLoadSong.setBackgroundResource(R.drawable.ic_song_playing);

                // Scroll to the current song
                if (this.scrollView != null) {
                    // The scroll is posted to the row's queue so that it runs after layout, when
                    // the row position is known.
                    llSongForLoadSong.post(new ScrollToViewTask(llSongForLoadSong, this.scrollView, 1));
                }
            } else {
                Log.e(ContentValues.TAG, "LinearLayout or ImageView not found for i=" + index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Load and play the music file of the requested number
        int soundId = getResources().getIdentifier("song" + songNumber, "raw", getPackageName());

        // The player is released before it is replaced. MediaPlayer.create returns null when the
        // resource cannot be prepared, which is why start is guarded.
        if (player != null) {
            player.release();
        }

        player = MediaPlayer.create(getApplicationContext(), soundId);

        if (player != null) {
            player.start();
        }

        // Additional UI settings
        stop.setVisibility(View.VISIBLE);
        play.setVisibility(View.GONE);

        currentTime = findViewById(R.id.mTvCurrent);
        totalTime = findViewById(R.id.mTvTotal);

        // The one handler serves every load, so removeCallbacksAndMessages reaches each update.
        progressUpdater = new ProgressUpdater(this, 10);
        progressUpdater.run();
        // This starts the service only on the first load, because startPlaybackService returns
        // early while isPlaying is true.
        startPlaybackService();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // The song count comes from a string resource and must parse as an integer. It also has to
        // stay at most 50, because titles holds indexes 1..50.
        this.songCount = Integer.parseInt(this.getString(R.string.song_count));
        this.player = new MediaPlayer();
        this.activity = this;
        this.prefsName = this.getPackageName() + "PF";
        this.ITEM = new MusicItem(1);
        this.db = new OfflineDatabaseHelper(this.activity);
        this.fav = new ArrayList();
        this.modapp = this.getString(R.string.modapp);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Focus is requested for the music stream. Focus changes then arrive in
        // onAudioFocusChange, which pauses or resumes playback.
        audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        this.stop = this.findViewById(R.id.mBtnStop);
        this.back = this.findViewById(R.id.mBtnBack);
        this.play = this.findViewById(R.id.mBtnPlay);

        this.stop.setVisibility(View.GONE);
        // Progress bar and song list container
        this.seekBar = this.findViewById(R.id.mSlPlay);
        this.scrollView = this.findViewById(R.id.ScrollView01);

        // Arrays
        int size = this.songCount;
        int[] pos = new int[size];
        int[] liFa = new int[size];
        int[] song = new int[size];

        // Resource names are 1-based (LLSong1, icFav1, icSong1), while the arrays are 0-based,
        // hence i + 1. When getIdentifier returns 0, findViewById returns null and the view is
        // skipped.
        for (int i = 0; i < size; ++i) {
            try {
                // Resource ids of the row, favorite icon and song icon
                pos[i] = this.getResources()
                        .getIdentifier("LLSong" + (i + 1), "id", this.getPackageName());
                liFa[i] = this.getResources().getIdentifier("icFav" + (i + 1), "id", this.getPackageName());
                song[i] = this.getResources().getIdentifier("icSong" + (i + 1), "id", this.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Default LinearLayout
            LinearLayout llSong = this.findViewById(pos[i]);
            if (llSong != null) {
                llSong.setBackgroundResource(R.drawable.md_btn_selector);
            }

            // Default ImageView
            ImageView icFav = this.findViewById(liFa[i]);
            if (icFav != null) {
                icFav.setBackgroundResource(R.drawable.ic_fav_noselect);
            }

            // Default ImageView
            ImageView icSong = this.findViewById(song[i]);
            if (icSong != null) {
                icSong.setBackgroundResource(R.drawable.ic_color_audio);
            }
        }

        // Favorites settings
        this.fav = this.db.getSavedMusicIds();
        for (int j = 0; j < this.fav.size(); ++j) {
            try {
                int favId = this.getResources().getIdentifier("icFav" + this.fav.get(j), "id", this.getPackageName());
                ImageView iconFav = this.findViewById(favId);
                if (iconFav != null) {
                    iconFav.setBackgroundResource(R.drawable.fa_btn_selector_heart);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Hide song rows beyond the song count, up to the last title slot
        for (int i = this.songCount + 1; i < this.titles.length; ++i) {
            int layoutId = this.getResources().getIdentifier(
                    "LLSong" + i,
                    "id", this.getPackageName());

            if (layoutId != 0) {
                LinearLayout layout = findViewById(layoutId);
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                } else {
                    Log.e(ContentValues.TAG, "LinearLayout not found for identifier: " + layoutId);
                }
            } else {
                Log.w(ContentValues.TAG, "Identifier not found for LLSong" + i);
            }
        }

        // ── Load song titles ──
        this.titleView = this.findViewById(R.id.titre);

        for (int i = 1; i <= this.songCount; ++i) {
            try {
                // Load title string resource
                int stringResId = this.getResources().getIdentifier("titreSong" + i, "string", this.getPackageName());
                this.titles[i] = this.getResources().getString(stringResId);

                // Update UI TextView (e.g. R.id.titreSong1)
                int textViewId = this.getResources().getIdentifier(
                        "titreSong" + i,
                        "id",
                        this.getPackageName());

                TextView textView = this.findViewById(textViewId);

                if (textView != null) {
                    textView.setText(this.titles[i]);
                } else {
                    Log.e(ContentValues.TAG, "TextView not found for titreSong" + i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Initial song title (array access)
        this.titleView.setText(this.titles[this.currentSong]);

        // After loading the title, call loadSong(currentSong)
        loadSong(this.currentSong);

        // onClick listener settings (songs)
        int songViewCount = this.songCount;

        View[] ll = new View[songViewCount];
        View[] ic = new View[songViewCount];

        for (int i = 0; i < songViewCount; ++i) {
            try {
                // Dynamic identifiers: LLSong(i+1) and icSong(i+1)
                ll[i] = this.findViewById(
                        this.getResources().getIdentifier("LLSong" + (i + 1), "id", this.getPackageName()));

                ic[i] = this.findViewById(
                        this.getResources().getIdentifier("icSong" + (i + 1), "id", this.getPackageName()));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each row listener receives the whole icon array together with its own 1-based song
            // number.
            ll[i].setOnClickListener(new SongClickListener(MainActivity.this, ic, i + 1, 1));
        }

        // onClick listener settings (favorites)
        ImageView[] fa = new ImageView[songViewCount];
        for (int i = 0; i < this.songCount; ++i) {
            try {
                // int idValue is the current item (i) + 1
                int idValue = i + 1;

                // Force identifier "icFav" + index
                int resourceId = this.getResources().getIdentifier("icFav" + idValue, "id", this.getPackageName());

                // Find the view once and assign it to the array
                fa[i] = this.findViewById(resourceId);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // 1-based song number
            final int index = i + 1;

            fa[i].setOnClickListener(new FavoriteToggleListener(MainActivity.this, index, 1));
        }

        this.drawerLayout = this.findViewById(R.id.drawer_layout);
        TextView appVersionName = this.findViewById(R.id.txt_app_version);
        appVersionName.setText(R.string.app_version);
        this.findViewById(R.id.ll_alafasimoushari).setOnClickListener(
                new MainMenuClickListener(this, 6));
        this.findViewById(R.id.btn_back).setOnClickListener(
                new MainMenuClickListener(this, 5));
        this.findViewById(R.id.ll_ppolicyalaf).setOnClickListener(
                new MainMenuClickListener(this, 7));
        this.findViewById(R.id.ll_alaftellias).setOnClickListener(
                new MainMenuClickListener(this, 8));
        this.findViewById(R.id.ll_algo).setOnClickListener(
                new MainMenuClickListener(this, 9));
        this.findViewById(R.id.ll_qcm).setOnClickListener(
                new MainMenuClickListener(this, 10));
        this.findViewById(R.id.bt_evaluer_app).setOnClickListener(
                new MainMenuClickListener(this, 0));
        this.findViewById(R.id.bt_a_propos).setOnClickListener(
                new MainMenuClickListener(this, 1));
        this.findViewById(R.id.bt_partager).setOnClickListener(
                new MainMenuClickListener(this, 2));
        this.findViewById(R.id.bt_avis).setOnClickListener(
                new MainMenuClickListener(this, 3));
        // The session count is read from the preferences file named after the package with the
        // suffix "PF".
        this.sessionCount = this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).getInt("session", 0);

        this.mEditsearch = this.findViewById(R.id.et_search);
        this.scrollView = this.findViewById(R.id.ScrollView01);

        // Set helpful settings for the search
        this.mEditsearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.mEditsearch.setOnEditorActionListener(new SearchActionListener(MainActivity.this, 1));
        this.mEditsearch.addTextChangedListener(new SearchTextWatcher(MainActivity.this, 1));

        this.mAds = AppController.startupManager;
        this.sessionCount = this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).getInt("session", 0);

        // Delayed task after 10 seconds
        this.handler.postDelayed(new ShowDialogRunnable(this, 1), 10_000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The activity is no longer in the foreground
        this.fg = false;

        // Stop the playback service if it was started
        if (this.isPlaying) {
            // The flag is cleared so that a later startPlaybackService would start the service
            // again.
            this.isPlaying = false; // Turn-off the playback flag

            // Stop the background music service
            // Stop handler
            Intent intent = new Intent(MainActivity.this, ExampleService.class);
            // Pending callbacks are removed before the service is stopped, so no progress update
            // runs against the player that is released below.
            handler.removeCallbacksAndMessages(null);
            stopService(intent);
        }

        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }

        if (player != null) {
            // stop is called only while the player is playing; release frees it in either case.
            if (player.isPlaying())
                player.stop();
            player.release();
            player = null;
        }

        // Unmute stream
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Check if the right drawer is open
        View drawer = drawerLayout.e(androidx.core.view.GravityCompat.END);
        // The right-side drawer is closed when the activity leaves the foreground, so it is not
        // left open on return.
        if (drawer != null ? DrawerLayout.m(drawer) : false) {
            // Close the drawers
            drawerLayout.c();
        }

        // Set the 'fg' flag to false as the app is in the background
        this.fg = false;
    }

    // (Back button behavior)
    @Override
    public final void onBackPressed() {
        RelativeLayout linearLayout = findViewById(R.id.ll_search);
        // While the search bar is visible, Back only closes the search. Otherwise the exit dialog
        // is shown.
        if (linearLayout.getVisibility() == View.VISIBLE) {
            onPressBack(null);
        } else {
            // Create the Dialog instance
            final Dialog dialog = new Dialog(this);

            // Set the Dialog content view using your dialog_finish layout resource
            dialog.setContentView(R.layout.dialog_finish);

            // Set the background of the dialog's Window to be fully transparent
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Ensure the dialog cannot be closed by touching outside its bounds
            dialog.setCanceledOnTouchOutside(false);

            // Find the "Rate" button within the dialog's layout
            final LinearLayout bntRate = dialog.findViewById(R.id.Rate);

            // Find the "Cancel" button within the dialog's layout
            final LinearLayout btnCancel = dialog.findViewById(R.id.Cancel);

            // Find the "Yes" button within the dialog's layout
            final LinearLayout btnYes = dialog.findViewById(R.id.Yes);

            // Find the "More Apps" button within the dialog's layout
            final LinearLayout btnApps = dialog.findViewById(R.id.btn_apps);

            // Show the configured dialog to the user
            dialog.show();

            // Check if the companion app (modapp) is installed on the device
            try {
                // Attempt to retrieve info for the package defined in modapp
                getApplicationContext().getPackageManager().getApplicationInfo(
                        modapp, 0);
                // If the app is installed, hide the "More Apps" button
                btnApps.setVisibility(View.GONE);
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed: keep the button
            }

            // Set up the click listener for the "More Apps" button
            btnApps.setOnClickListener(new MainMenuClickListener(this, 4));

            // Set up the click listener for the "Cancel" button
            btnCancel.setOnClickListener(new MainMenuClickListener(this, 5));

            // Set up the click listener for the "Yes" button
            btnYes.setOnClickListener(new RateDialogClickListener(this, dialog, 2));

            // Set up the click listener for the "Rate" button
            bntRate.setOnClickListener(new RateDialogClickListener(this, dialog, 3));
        }
    }

    // * This method is called when the user presses the search icon
    public void onPressSearch(View view) {
        RelativeLayout topSearch = findViewById(R.id.ll_search);

        EditText etSearch = findViewById(R.id.et_search);
        // The search icon toggles the bar. The keyboard is shown when the bar opens and hidden
        // when it closes.
        if (topSearch.getVisibility() == View.VISIBLE) {
            topSearch.setVisibility(View.GONE);
            hideKeyboard(etSearch);
        } else {
            topSearch.setVisibility(View.VISIBLE);
            etSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    // * This method is invoked when the user presses the back button in the search
    // view
    public void onPressBack(View view) {
        RelativeLayout topSearch = findViewById(R.id.ll_search);
        EditText etSearch = findViewById(R.id.et_search);
        ScrollView scrollView1 = findViewById(R.id.ScrollView01);

        if (topSearch.getVisibility() == View.VISIBLE) {
            topSearch.setVisibility(View.GONE); // Hide the search bar
            // Clearing the text also reaches the search text watcher, which runs with the empty
            // query.
            etSearch.setText(""); // Clear the search input field
            scrollView1.setVisibility(View.VISIBLE); // Show the scroll view
            hideKeyboard(etSearch); // Hide the keyboard
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Set the 'fg' (foreground) flag to true as the app is visible to the user
        this.fg = true;
    }

    public void pause(View view) {
        // Show the play button, hide the stop button
        play.setVisibility(View.VISIBLE);
        stop.setVisibility(View.GONE);

        // Pause the MediaPlayer
        player.pause();

        // Stop progress updates
        handler.removeCallbacksAndMessages(null);

        maybeShowAd();
    }

    public void play(View view) {
        // Hide the play button, show the stop button
        stop.setVisibility(View.VISIBLE);
        play.setVisibility(View.GONE);

        // Start playing the music
        player.start();

        // Resume progress updates
        handler.postDelayed(progressUpdater, 10);

        // Start the playback service
        startPlaybackService();

        maybeShowAd();
    }

    /**
     * The isPlaying flag is the guard that keeps this method from posting the updater twice or
     * starting the service twice.
     */
    public final void startPlaybackService() {
        // Check if the service is already running to avoid duplication
        if (!isPlaying) {
            // Update the local status flag
            isPlaying = true;

            // Post the updater Runnable to the Handler to start UI syncing
            handler.postDelayed(progressUpdater, 10);

            // Create the intent to start the background service
            Intent intent = new Intent(MainActivity.this, ExampleService.class);
            intent.putExtra("EXTRA_SOURCE", "MAIN");
            // Start the service based on the Android Version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Start as a foreground service on Android 8+
                compat.ServiceLauncher.startForeground(MainActivity.this, intent);
            } else {
                // Start as a regular background service for older versions
                startService(intent);
            }
        }
    }

    public void StopAndClose(View view) {
        // Show the play button and hide the stop button
        play.setVisibility(View.VISIBLE);
        stop.setVisibility(View.GONE);

        // Stop the music and reset the player
        player.pause();
        player.seekTo(0);

        // Reset the progress bar to zero
        seekBar.setProgress(0);

        // Check if the foreground service (music) is active
        if (isPlaying) {
            isPlaying = false; // Update the playing status flag

            // Create the intent to stop the service
            Intent intent = new Intent(MainActivity.this, ExampleService.class);

            // 1. Remove all callbacks in the handler (to stop background UI updates)
            handler.removeCallbacksAndMessages(null);

            // 2. Stop the background service
            stopService(intent);
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // When the song finishes, play the next one
        playNext(mediaPlayer);
    }

    public void randomPlay(View view) {
        try {
            String str = repeat;
            int index;
            // Each case value is the String hashCode of one repeat mode, and the equals check
            // inside it guards against another string with the same hash. Any repeat value other
            // than the three known ones ends up as -1 and leaves the mode unchanged.
            switch (str.hashCode()) {
                case 109935:
                    if (str.equals("off")) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case 1159906754:
                    if (str.equals("repeat_one")) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 1844461543:
                    if (str.equals("repeat_random")) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            // This cycles the mode off → repeat_one → repeat_random → off. The icon and toast show
            // the new mode, not the old one.
            switch (index) {
                case 0:
                    back.setImageResource(R.drawable.ic_play_one);
                    repeat = "repeat_one";
                    showToast(getString(R.string.msg_repeat_one), R.drawable.round_corner_200dp_black,
                            Color.parseColor("#000000"));
                    break;
                case 1:
                    back.setImageResource(R.drawable.ic_play_random);
                    repeat = "repeat_random";
                    showToast(getString(R.string.msg_repeat_random), R.drawable.round_corner_200dp_black,
                            Color.parseColor("#000000"));
                    break;
                case 2:
                    back.setImageResource(R.drawable.ic_repeat_off);
                    repeat = "off";
                    showToast(getString(R.string.msg_repeat_off), R.drawable.round_corner_200dp_black,
                            Color.parseColor("#000000"));
                    break;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            showToast(R.drawable.round_corner_200dp_red, getString(R.string.dialog_oops_title));
        }
    }

    public final void filterSongs(final String query) {
        final ViewGroup viewGroup = findViewById(R.id.ll_parent);
        final View emptyView = findViewById(R.id.empty_view);
        boolean found = false;
        int n = 0;
        while (n < viewGroup.getChildCount()) {
            final View child = viewGroup.getChildAt(n);
            if (child instanceof LinearLayout) {
                final LinearLayout linearLayout = (LinearLayout) child;
                // A row takes part in the search only if it is a LinearLayout whose second child
                // is a TextView. Other children keep their current visibility.
                if (linearLayout.getChildCount() >= 2 && linearLayout.getChildAt(1) instanceof TextView) {
                    // The match is a substring match that ignores case. An empty query matches
                    // every row.
                    if (((TextView) linearLayout.getChildAt(1)).getText().toString().toLowerCase()
                            .contains(query.toLowerCase())) {
                        linearLayout.setVisibility(View.VISIBLE);
                        found = true;
                    } else {
                        linearLayout.setVisibility(View.GONE);
                    }
                }
            }
            ++n;
        }
        // The empty view is shown only when no row matched.
        if (!found) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    // ══════════════════════════════════════════════════════════════
    // playNext: advances to the next song according to the repeat mode
    // ══════════════════════════════════════════════════════════════
    public final void playNext(MediaPlayer completedPlayer) {
        // The repeat mode decides the next index. In off mode the index wraps from songCount back
        // to 1; in repeat_one mode the index stays the same and the song restarts.
        switch (repeat) {
            case "off":
                currentSong++;
                if (currentSong > this.songCount) currentSong = 1;
                break;
            case "repeat_random":
                // The previous index is saved so that the random pick differs from the song that
                // just finished. Math.random() * songCount + 1 gives a value in 1..songCount.
                int random, previous = currentSong;
                boolean ok = true;
                while (ok) {
                    random = (int) (Math.random() * songCount) + 1;
                    if (random != previous) {
                        currentSong = random;
                        ok = false;
                    }
                }
                break;
            case "repeat_one":
                break; // currentSong stays the same
        }

        // Pending progress updates are removed before the completed player is released, so the
        // updater never reads from a released player.
        handler.removeCallbacksAndMessages(null);

        // The player passed in is the one being finished. From onCompletion it is the player that
        // fired the callback.
        completedPlayer.stop();
        completedPlayer.reset();
        completedPlayer.release();

        player = new MediaPlayer();
        loadSong(currentSong);

        // Update song title
        titleView.setText(titles[currentSong]);
    }

    public final void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public final void resetHighlights() {
        int songViewCount = this.songCount;
        View[] ll = new View[songViewCount];
        View[] ic = new View[songViewCount];

        for (int i = 0; i < this.songCount; ++i) {
            try {
                // Calculate dynamic resource IDs: LLSong(i+1) and icSong(i+1)
                ll[i] = this.findViewById(
                        this.getResources().getIdentifier("LLSong" + (i + 1), "id", this.getPackageName()));

                ic[i] = this.findViewById(
                        this.getResources().getIdentifier("icSong" + (i + 1), "id", this.getPackageName()));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reset both layout and icon backgrounds
            ll[i].setBackgroundResource(R.drawable.style_selected);
            ic[i].setBackgroundResource(R.drawable.ic_song_normal);
        }
    }

    /**
     * method to open store
     * In case there is no store app on the device it opens the page in the
     * web browser
     */
    public final void openStore() {
        try {
            // The market scheme opens a store app. When no app can handle it,
            // ActivityNotFoundException leads to the web URL for the same package.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (ActivityNotFoundException anfe) {
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(new Intent("android.intent.action.VIEW", uri));
        }
    }
}
