/*
 * Drives the player screen through its public fields and handlers, checking song rows, playback,
 * repeat modes, progress display and time formatting. A new MainActivity is started and idled
 * before each test, so it is already playing song 1, and the 60 s songs from AppTestBase make the
 * expected times and the end-of-song step predictable. Handlers are called with a null View.
 */
package com.Dravolor.afasimushari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The player screen (MainActivity): songs, playback, repeat modes, progress. */
public class PlayerScreenTest extends AppTestBase {

    MainActivity main;

    @Before
    public void open() {
        main = start(MainActivity.class, null);
    }

    View view(String name) {
        return view(main, name);
    }

    @Test
    public void startShowsTheSongRowsAndPlaysSongOne() {
        // Each row's title must equal the string resource of the same name, titreSong1 to
        // titreSong4.
        for (int i = 1; i <= 4; i++) {
            assertEquals(app.getString(app.getResources().getIdentifier("titreSong" + i, "string", app.getPackageName())),
                    ((TextView) view("titreSong" + i)).getText().toString());
        }
        assertEquals("Morning Light", main.titleView.getText().toString());
        assertTrue(main.player.isPlaying());
        // The playing row uses style_press and the others style_selected.
        assertEquals(R.drawable.style_press, background(view("LLSong1")));
        assertEquals(R.drawable.style_selected, background(view("LLSong2")));
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(ExampleService.class.getName(), service.getComponent().getClassName());
        assertEquals("MAIN", service.getStringExtra("EXTRA_SOURCE"));
    }

    @Test
    public void pausePlayAndStop() {
        // Pause swaps the buttons, showing play and hiding stop; StopAndClose after 5 s of play
        // rewinds both the player and the seek bar to 0 and stops the service.
        main.pause(null);
        assertFalse(main.player.isPlaying());
        assertEquals(View.VISIBLE, main.play.getVisibility());
        assertEquals(View.GONE, main.stop.getVisibility());
        main.play(null);
        assertTrue(main.player.isPlaying());
        idleFor(5_000);
        main.StopAndClose(null);
        idle();
        assertFalse(main.player.isPlaying());
        assertEquals(0, main.player.getCurrentPosition());
        assertEquals(0, main.seekBar.getProgress());
        assertEquals(ExampleService.class.getName(),
                shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void nextAndPreviousWrapAroundInOffMode() {
        // In off mode three forwards from 1 reach 4, a fourth wraps to 1, and back from 1 wraps to
        // 4, with playback continuing throughout.
        main.forward(null);
        main.forward(null);
        main.forward(null);
        assertEquals(4, main.currentSong);
        assertEquals("Night Road", main.titleView.getText().toString());
        main.forward(null);
        assertEquals(1, main.currentSong);
        main.backforward(null);
        assertEquals(4, main.currentSong);
        assertTrue(main.player.isPlaying());
    }

    @Test
    public void repeatButtonCyclesOneRandomOffWithItsToast() {
        // Repeat cycles one, random, off, with a toast for each; in repeat-one forward then back
        // stays on 1, and in random each of ten steps must land on a different song.
        main.randomPlay(null);
        assertEquals(app.getString(R.string.msg_repeat_one), ShadowToast.getTextOfLatestToast());
        main.forward(null);
        main.backforward(null);
        assertEquals(1, main.currentSong);
        main.randomPlay(null);
        assertEquals(app.getString(R.string.msg_repeat_random), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 10; i++) {
            int before = main.currentSong;
            if (i % 2 == 0) main.forward(null); else main.backforward(null);
            assertNotEquals(before, main.currentSong);
        }
        main.randomPlay(null);
        assertEquals("off", main.repeat);
        assertEquals(app.getString(R.string.msg_repeat_off), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowClickPlaysThatSongAndHighlightsIt() {
        // A row click plays that song, marks its row with bg_play and its icon with bg_rows, and
        // sets the other rows back to style_selected.
        view("LLSong3").performClick();
        assertEquals(3, main.currentSong);
        assertEquals("Desert Wind", main.titleView.getText().toString());
        assertTrue(main.player.isPlaying());
        assertEquals(R.drawable.bg_play, background(view("LLSong3")));
        assertEquals(R.drawable.bg_rows, background(view("icSong3")));
        assertEquals(R.drawable.style_selected, background(view("LLSong1")));
    }

    @Test
    public void progressMovesSeekBarAndTimesAndDraggingSeeks() {
        // After 3 s the max is the 60 000 ms length and progress is at least 2 000 ms; the elapsed
        // label uses whole seconds of progress, so 2 500 ms shows 00:02. A drag (fromUser true) to
        // 42 000 seeks the player, while a programmatic change (false) does not, so the position
        // stays 42 000.
        idleFor(3_000);
        assertEquals(60_000, main.seekBar.getMax());
        assertTrue(main.seekBar.getProgress() >= 2_000);
        assertEquals("01:00", main.totalTime.getText().toString());
        assertEquals("00:0" + main.seekBar.getProgress() / 1000, main.currentTime.getText().toString());
        shadowOf(main.seekBar).getOnSeekBarChangeListener().onProgressChanged(main.seekBar, 42_000, true);
        idle();
        assertEquals(42_000, main.player.getCurrentPosition());
        shadowOf(main.seekBar).getOnSeekBarChangeListener().onProgressChanged(main.seekBar, 1_000, false);
        idle();
        assertEquals(42_000, main.player.getCurrentPosition());
    }

    @Test
    public void finishedSongMovesOnToTheNext() {
        // 61 s passes the 60 s end of song 1, so completion advances to song 2 and keeps playing.
        idleFor(61_000);
        assertEquals(2, main.currentSong);
        assertEquals("River Song", main.titleView.getText().toString());
        assertTrue(main.player.isPlaying());
    }

    @Test
    public void formatTimeShowsHoursOnlyFromOneHourAndNegativeAsZero() {
        // Both screens format alike: 3 725 000 ms is 1 h 2 min 5 s, shown as 01:02:05; 65 000 ms
        // is under an hour and drops the hours, giving 01:05; a negative value shows 00:00.
        // FavoriteActivity's version accepts a null context.
        assertEquals("01:02:05", MainActivity.formatTime(main, 3_725_000));
        assertEquals("01:05", MainActivity.formatTime(main, 65_000));
        assertEquals("00:00", MainActivity.formatTime(main, -1));
        assertEquals("01:02:05", FavoriteActivity.formatTime(null, 3_725_000));
        assertEquals("01:05", FavoriteActivity.formatTime(null, 65_000));
        assertEquals("00:00", FavoriteActivity.formatTime(null, -1));
    }
}
