/*
 * Shared base for the screen tests. It gives each test the application with its songs registered,
 * and helpers that start activities, advance the main looper, read started intents, use the
 * favourites database and cut the network. Setup and teardown work as a pair, so every test begins
 * with the startup manager, the favourites screen's static player and the permission flag cleared
 * by the previous test's teardown.
 */
package com.Dravolor.afasimushari;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import android.view.View;

import app.ads.OfflineDatabaseHelper;
import app.ads.StartupManager;

import model.MusicItem;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

/**
 * The host's part for the app's tests: each song is registered with Robolectric's media player
 * (60 s long), and the process singletons that a real process would lose are dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Set in registerMedia before each test; the helpers and subclasses read the application from
     * here.
     */
    public Application app;

    @Before
    public void registerMedia() {
        app = RuntimeEnvironment.getApplication();
        // Only song1 to song4 are registered, each 60 000 ms long; the tests' "01:00" totals and
        // their 61 s waits for a finished song rest on this length.
        for (int i = 1; i <= 4; i++) {
            int song = app.getResources().getIdentifier("song" + i, "raw", app.getPackageName());
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + song),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
    }

    @After
    public void dropSingletons() {
        // Static fields outlive a single test in the same JVM, so they are reset here or the next
        // test would start with the previous test's manager, player and flag.
        StartupManager.instance = null;
        FavoriteActivity.mediaPlayer = null;
        ((com.onesignal.internal.c_2) v3.c_2.a.getValue()).notifications.permissionRequested = false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * setup() runs create, start, resume and visible; the extra idle() then flushes the work
     * posted during those callbacks.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Consumes a started intent: each launch can be read once, and null comes back when none is
     * waiting.
     */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The favourites database (MusicDatabase) as the screens open it. */
    public static OfflineDatabaseHelper favourites() {
        // A MenuActivity is only built, not created, to serve as the helper's Context; each call
        // makes a new helper.
        return new OfflineDatabaseHelper(Robolectric.buildActivity(MenuActivity.class).get());
    }

    public static void save(int... songs) {
        // Each id is saved through its own new helper, in argument order.
        for (int song : songs) {
            favourites().saveMusic(new MusicItem(song));
        }
    }

    public static View view(Activity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    public static int background(View view) {
        // Gives the drawable resource id the background was created from, so tests can compare it
        // with R.drawable constants.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    public void offline() {
        // A null active network is what the app treats as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
