/*
 * Covers the controls shared by the player and favourites screens: title search, the side drawer
 * and its entries, the lyrics dialog and the exit dialog. Each test starts its screen fresh, acts
 * through clicks, text changes or direct handler calls, and reads results from row visibility, the
 * latest dialog and the intents the screen started. The two helpers turn row visibility into a set
 * check and reduce a started intent to the link it carries, whether it is a plain view intent or a
 * chooser.
 */
package com.Dravolor.afasimushari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ads.SearchActionListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Search, drawer and menu entries, lyrics and exit dialogs, on the player and favourites screens. */
public class ScreenEntriesTest extends AppTestBase {

    /**
     * Rows 1 to 4 must be VISIBLE exactly for the listed songs and GONE otherwise; with no songs
     * listed, every row must be hidden.
     */
    static void assertVisibleRows(android.app.Activity activity, int... songs) {
        for (int i = 1; i <= 4; i++) {
            boolean expected = false;
            for (int song : songs) expected |= song == i;
            assertEquals("row " + i, expected ? View.VISIBLE : View.GONE, view(activity, "LLSong" + i).getVisibility());
        }
    }

    /**
     * A chooser wraps another intent, so the link is that inner intent's EXTRA_TEXT; any other
     * intent gives its data string.
     */
    static String link(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            return ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        }
        return intent.getDataString();
    }

    @Test
    public void searchOnThePlayerFiltersTitlesIgnoringCase() {
        MainActivity main = start(MainActivity.class, null);
        // Filtering follows each text change: "rIVER" matches only River Song, whatever the case,
        // and a miss shows empty_view. Back hides the search bar, clears the text and shows every
        // row again.
        main.onPressSearch(null);
        assertEquals(View.VISIBLE, view(main, "ll_search").getVisibility());
        main.mEditsearch.setText("rIVER");
        assertVisibleRows(main, 2);
        assertEquals(View.GONE, view(main, "empty_view").getVisibility());
        main.mEditsearch.setText("no such song");
        assertVisibleRows(main);
        assertEquals(View.VISIBLE, view(main, "empty_view").getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, view(main, "ll_search").getVisibility());
        assertEquals("", main.mEditsearch.getText().toString());
        assertVisibleRows(main, 1, 2, 3, 4);
    }

    @Test
    public void searchKeyFiltersAndOtherKeysAreNotTaken() {
        MainActivity main = start(MainActivity.class, null);
        // The appended text stays in the field while filterSongs("") shows all rows again, so the
        // later search action must filter by the field's text.
        main.mEditsearch.getText().append("night");
        main.filterSongs("");
        // The listener returns false and leaves the rows alone for IME_ACTION_DONE, and returns
        // true and filters for IME_ACTION_SEARCH.
        SearchActionListener listener = new SearchActionListener(main, 1);
        assertFalse(listener.onEditorAction(main.mEditsearch, EditorInfo.IME_ACTION_DONE, null));
        assertVisibleRows(main, 1, 2, 3, 4);
        assertTrue(listener.onEditorAction(main.mEditsearch, EditorInfo.IME_ACTION_SEARCH, (KeyEvent) null));
        assertVisibleRows(main, 4);
    }

    @Test
    public void searchOnFavouritesFindsOnlySavedSongs() {
        save(2, 4);
        FavoriteActivity fav = start(FavoriteActivity.class, null);
        fav.onPressSearch(null);
        // Favourites search covers only the saved songs 2 and 4: "desert" matches song 3, which is
        // not saved, so no row shows and TVNoSongsFound appears, while "ROAD" finds 4.
        fav.searchField.setText("desert");
        assertVisibleRows(fav);
        assertEquals(View.VISIBLE, view(fav, "TVNoSongsFound").getVisibility());
        fav.searchField.setText("ROAD");
        assertVisibleRows(fav, 4);
        fav.onBackPressed();
        assertEquals(View.GONE, view(fav, "MILLSearchSong").getVisibility());
        assertVisibleRows(fav, 2, 4);
    }

    @Test
    public void drawerAndMenuEntriesOnThePlayer() {
        MainActivity main = start(MainActivity.class, null);
        // The view returned for Gravity.END starts GONE; bt_partager shows it and ll_ppolicyalaf
        // hides it.
        View drawer = main.drawerLayout.e(android.view.Gravity.END);
        assertEquals(View.GONE, drawer.getVisibility());
        view(main, "bt_partager").performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        view(main, "ll_ppolicyalaf").performClick();
        assertEquals(View.GONE, drawer.getVisibility());
        // Each entry is checked by what it starts: ll_alafasimoushari the market page, ll_algo
        // Bookmark_Share, bt_evaluer_app Bookmark, ll_qcm a share with the store address,
        // bt_a_propos moves the task back, and btn_back returns to the menu.
        view(main, "ll_alafasimoushari").performClick();
        assertEquals("market://details?id=" + app.getPackageName(), link(next(main)));
        view(main, "ll_algo").performClick();
        assertEquals(app.getString(R.string.Bookmark_Share), link(next(main)));
        view(main, "bt_evaluer_app").performClick();
        assertEquals(app.getString(R.string.Bookmark), link(next(main)));
        view(main, "ll_qcm").performClick();
        assertTrue(link(next(main)).contains(app.getString(R.string.google_market_url)));
        view(main, "bt_a_propos").performClick();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        view(main, "btn_back").performClick();
        assertEquals(MenuActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerAndMenuEntriesOnFavourites() {
        save(1);
        FavoriteActivity fav = start(FavoriteActivity.class, null);
        View drawer = fav.drawerLayout.e(android.view.Gravity.END);
        view(fav, "ICCredits").performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // Calling onPause directly closes an open drawer.
        fav.onPause();
        assertEquals(View.GONE, drawer.getVisibility());
        // On favourites the same links come from ICPrivacyPolicy, ICSendFeedback, ICRateApp and
        // ICShareApp, ICAbout moves the task back, and BTG_Home_Menus returns to the menu.
        view(fav, "ICPrivacyPolicy").performClick();
        assertEquals("market://details?id=" + app.getPackageName(), link(next(fav)));
        view(fav, "ICSendFeedback").performClick();
        assertEquals(app.getString(R.string.Bookmark_Share), link(next(fav)));
        view(fav, "ICRateApp").performClick();
        assertEquals(app.getString(R.string.Bookmark), link(next(fav)));
        view(fav, "ICShareApp").performClick();
        assertTrue(link(next(fav)).contains(app.getString(R.string.google_market_url)));
        view(fav, "ICAbout").performClick();
        assertTrue(shadowOf(fav).isTaskMovedToBack());
        view(fav, "BTG_Home_Menus").performClick();
        assertEquals(MenuActivity.class.getName(), next(fav).getComponent().getClassName());
        assertTrue(fav.isFinishing());
    }

    @Test
    public void lyricsDialogShowsTheSongsLyricsAndClosesOnThePlayer() {
        MainActivity main = start(MainActivity.class, null);
        // bt_avis opens lyrics for the current song 1, showing lyric1 with the scroll view hidden;
        // ToggleLyrics swaps the two and switches its label between css_list and css_grid, and
        // close_lyrics dismisses the dialog.
        view(main, "bt_avis").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView lyrics = dialog.findViewById(R.id.lyrics_TextView);
        assertEquals(app.getString(app.getResources().getIdentifier("lyric1", "string", app.getPackageName())), lyrics.getText().toString());
        assertEquals(View.VISIBLE, lyrics.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.scrollViewLyrics).getVisibility());
        assertEquals("Morning Light", ((TextView) dialog.findViewById(R.id.lyrics_name)).getText().toString());
        TextView toggle = dialog.findViewById(R.id.ToggleLyrics);
        assertEquals(app.getString(R.string.css_list), toggle.getText().toString());
        toggle.performClick();
        assertEquals(View.GONE, lyrics.getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.scrollViewLyrics).getVisibility());
        assertEquals(app.getString(R.string.css_grid), toggle.getText().toString());
        toggle.performClick();
        assertEquals(View.VISIBLE, lyrics.getVisibility());
        dialog.findViewById(R.id.close_lyrics).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lyricsDialogFallsBackWithoutLyricsOnFavourites() {
        // For saved song 4, opened from ICquit, the dialog shows no_content_for_lyric and the
        // song's name, and the toggle still hides the text.
        save(4);
        FavoriteActivity fav = start(FavoriteActivity.class, null);
        view(fav, "ICquit").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView lyrics = dialog.findViewById(R.id.lyrics_TextView);
        assertEquals(app.getString(R.string.no_content_for_lyric), lyrics.getText().toString());
        assertEquals("Night Road", ((TextView) dialog.findViewById(R.id.lyrics_name)).getText().toString());
        assertEquals(View.VISIBLE, lyrics.getVisibility());
        dialog.findViewById(R.id.ToggleLyrics).performClick();
        assertEquals(View.GONE, lyrics.getVisibility());
        assertEquals(app.getString(R.string.css_grid), ((TextView) dialog.findViewById(R.id.ToggleLyrics)).getText().toString());
    }

    @Test
    public void exitDialogOnThePlayer() {
        MainActivity main = start(MainActivity.class, null);
        // btn_apps opens txt36, Yes moves the task back and dismisses, Cancel returns to the menu,
        // and Rate finishes the screen, stops playback and stops the service.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_apps).getVisibility());
        dialog.findViewById(R.id.btn_apps).performClick();
        assertEquals(app.getString(R.string.txt36), link(next(main)));
        dialog.findViewById(R.id.Yes).performClick();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(dialog.isShowing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick();
        assertEquals(MenuActivity.class.getName(), next(main).getComponent().getClassName());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.Rate).performClick();
        assertTrue(main.isFinishing());
        assertFalse(main.player.isPlaying());
        assertEquals(ExampleService.class.getName(),
                shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void exitDialogOnFavouritesHidesMoreAppsWhenTheCompanionIsInstalled() {
        // Installing a package named by modapp makes the favourites exit dialog hide LL_MoreApps;
        // LL_Exit moves the task back, and LLRate finishes the screen and stops the shared player.
        PackageInfo companion = new PackageInfo();
        companion.packageName = app.getString(R.string.modapp);
        shadowOf(app.getPackageManager()).installPackage(companion);
        save(2);
        FavoriteActivity fav = start(FavoriteActivity.class, null);
        fav.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.LL_MoreApps).getVisibility());
        dialog.findViewById(R.id.LL_Exit).performClick();
        assertTrue(shadowOf(fav).isTaskMovedToBack());
        fav.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.LLRate).performClick();
        assertTrue(fav.isFinishing());
        assertFalse(FavoriteActivity.mediaPlayer.isPlaying());
    }

    @Test
    public void leavingEitherPlayerRightAfterASongChangeLetsTheClockRunOn() {
        // No assertion: the test passes when advancing the looper 3 s after destroy, right after a
        // song change, raises nothing.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(500);
        main.get().backforward(null);
        main.pause().stop().destroy();
        idleFor(3_000);
        // Same check on favourites, with the song changed by a row click.
        save(1, 3);
        ActivityController<FavoriteActivity> fav = Robolectric.buildActivity(FavoriteActivity.class).setup();
        idleFor(500);
        view(fav.get(), "LLSong3").performClick();
        idle();
        fav.pause().stop().destroy();
        idleFor(3_000);
    }
}
