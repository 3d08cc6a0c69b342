/*
 * Drives the real launch sequence under Robolectric and prints each screen's visible song titles
 * instead of asserting anything. Song durations are registered first. Then splash, menu and player
 * are built in turn, each from the intent the previous screen started, and the main looper is
 * advanced between steps so delayed hand-offs run.
 */
package com.Dravolor.afasimushari;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a user does (README's start command): splash, menu, the player button, the
 * player screen. It does the host's part only: media for the songs, the clock, and starting each
 * activity that the app asks for. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // Registers song1, song2 and onward until a name has no raw resource (getIdentifier
        // returns 0), so the loop follows however many songs are packaged; each is given a 180 s
        // duration.
        for (int i = 1; ; i++) {
            int song = context.getResources().getIdentifier("song" + i, "raw", context.getPackageName());
            if (song == 0) break;
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + song),
                    new ShadowMediaPlayer.MediaInfo(180_000, 0));
        }
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        print(splash);
        // Three seconds of fake time let the splash's delayed start of the menu run; before that,
        // getNextStartedActivity has nothing to return.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        // The menu is built from the intent the splash started, so it receives whatever extras the
        // splash put on it.
        Activity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        print(menu);
        menu.findViewById(R.id.menu_player).performClick();
        // Idling runs the work posted by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity player = Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        print(player);
        // "(stopped)" is appended only when the player is not playing.
        System.out.println("  playing: " + player.titleView.getText() + (player.player.isPlaying() ? "" : " (stopped)")
                + ", " + player.currentTime.getText() + " / " + player.totalTime.getText());
    }

    /**
     * Walks titreSong1, titreSong2 and onward until an id is missing or not in this screen's
     * layout, printing only titles whose parent row is visible; a screen without those ids prints
     * just its name.
     */
    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (int i = 1; ; i++) {
            int id = activity.getResources().getIdentifier("titreSong" + i, "id", activity.getPackageName());
            TextView title = id == 0 ? null : activity.findViewById(id);
            if (title == null) break;
            if (((View) title.getParent()).getVisibility() == View.VISIBLE) System.out.println("  song " + i + ": " + title.getText());
        }
    }
}
