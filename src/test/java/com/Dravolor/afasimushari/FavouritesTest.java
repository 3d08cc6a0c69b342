/*
 * Checks favourites from both sides: the heart on each player row, which writes to the favourites
 * database, and the favourites screen, which reads that database to choose the visible rows, the
 * first song and the next and previous steps. Songs are saved through AppTestBase.save before the
 * screen starts, and the static FavoriteActivity.mediaPlayer is read directly and cleared by the
 * base class after each test.
 */
package com.Dravolor.afasimushari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The heart on a row, and the favourites screen (FavoriteActivity). */
public class FavouritesTest extends AppTestBase {

    @Test
    public void heartOnThePlayerAddsThenRemovesTheSong() {
        MainActivity main = start(MainActivity.class, null);
        // icFav2 is song 2's heart: one click saves id 2 and sets ic_heart_favorite, a second
        // click deletes it and restores the heart drawable.
        View heart = view(main, "icFav2");
        heart.performClick();
        assertEquals(List.of(2), favourites().getSavedMusicIds());
        assertEquals(app.getString(R.string.add_Favorite), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_heart_favorite, background(heart));
        heart.performClick();
        assertEquals(List.of(), favourites().getSavedMusicIds());
        assertEquals(app.getString(R.string.Deleted_From_favorite), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heart, background(heart));
    }

    @Test
    public void rowsStartWithTheRightHeart() {
        // A heart saved before start is drawn with fa_btn_selector_heart and an unsaved one with
        // ic_fav_noselect, not the drawables that a click sets.
        save(3);
        MainActivity main = start(MainActivity.class, null);
        assertEquals(R.drawable.fa_btn_selector_heart, background(view(main, "icFav3")));
        assertEquals(R.drawable.ic_fav_noselect, background(view(main, "icFav1")));
    }

    @Test
    public void favouritesScreenShowsSavedSongsAndPlaysThemInOrderWithWrapAround() {
        // Saved as 4 then 2, yet playback starts on 2; forward goes 2, 4, then wraps to 2, and
        // back from 2 wraps to 4.
        save(4, 2);
        FavoriteActivity fav = start(FavoriteActivity.class, null);
        for (int i = 1; i <= 4; i++) {
            // Only the rows of the saved songs 2 and 4, the even numbers, are visible.
            assertEquals(i % 2 == 0 ? View.VISIBLE : View.GONE, view(fav, "LLSong" + i).getVisibility());
        }
        assertEquals(2, fav.currentSong);
        assertEquals("River Song", fav.songTitleView.getText().toString());
        assertTrue(FavoriteActivity.mediaPlayer.isPlaying());
        // The playback service is started with source FAVORITE, which selects the favourites
        // notification.
        assertEquals("FAVORITE", shadowOf(fav.getApplication()).getNextStartedService().getStringExtra("EXTRA_SOURCE"));
        fav.forward(null);
        assertEquals(4, fav.currentSong);
        fav.forward(null);
        assertEquals(2, fav.currentSong);
        fav.backforward(null);
        assertEquals(4, fav.currentSong);
        assertEquals("Night Road", fav.songTitleView.getText().toString());
    }

    @Test
    public void progressAndAFinishedSongMoveOnToTheNextFavourite() {
        save(1, 3);
        FavoriteActivity fav = start(FavoriteActivity.class, null);
        // After 2 s the 60 000 ms song sets the seek bar max and shows 01:00 total and 00:02
        // elapsed; a further 60 s ends song 1 and playback moves to the next favourite, 3.
        idleFor(2_000);
        assertEquals(60_000, fav.seekBar.getMax());
        assertEquals("01:00", fav.headerView.getText().toString());
        assertEquals("00:02", fav.footerView.getText().toString());
        idleFor(60_000);
        assertEquals(3, fav.currentSong);
        assertTrue(FavoriteActivity.mediaPlayer.isPlaying());
    }

    @Test
    public void repeatModesOnTheFavouritesScreen() {
        save(1, 3);
        FavoriteActivity fav = start(FavoriteActivity.class, null);
        // The first press sets repeat-one, so forward stays on 1; the second sets random, so each
        // forward lands on a saved song, 1 or 3; the third returns to "off".
        fav.randomPlay(null);
        assertEquals(app.getString(R.string.msg_repeat_one), ShadowToast.getTextOfLatestToast());
        fav.forward(null);
        assertEquals(1, fav.currentSong);
        fav.randomPlay(null);
        assertEquals(app.getString(R.string.msg_repeat_random), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 5; i++) {
            fav.forward(null);
            assertTrue(Arrays.asList(1, 3).contains(fav.currentSong));
        }
        fav.randomPlay(null);
        assertEquals("off", fav.repeatMode);
    }

    @Test
    public void removingTheLastFavouriteReturnsToTheMenu() {
        save(1, 3);
        FavoriteActivity fav = start(FavoriteActivity.class, null);
        // Removing one favourite only hides its row; removing the last one empties the database,
        // starts the menu and finishes the screen.
        view(fav, "icFav1").performClick();
        assertEquals(View.GONE, view(fav, "LLSong1").getVisibility());
        assertFalse(fav.isFinishing());
        view(fav, "icFav3").performClick();
        assertEquals(List.of(), favourites().getSavedMusicIds());
        assertEquals(MenuActivity.class.getName(), next(fav).getComponent().getClassName());
        assertTrue(fav.isFinishing());
    }

    @Test
    public void favouritesScreenWithNoneSavedReturnsToTheMenuAndIsDestroyed() {
        // create() alone is enough: with nothing saved the screen finishes and starts the menu
        // during onCreate, and destroy still completes afterwards.
        ActivityController<FavoriteActivity> screen = Robolectric.buildActivity(FavoriteActivity.class).create();
        assertTrue(screen.get().isFinishing());
        assertEquals(MenuActivity.class.getName(), next(screen.get()).getComponent().getClassName());
        screen.destroy();
        assertTrue(screen.get().isDestroyed());
    }
}
