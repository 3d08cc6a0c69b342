/*
 * Exercises the menu screen's buttons, outside links and back-press dialog. A fresh menu is
 * started before each test; navigation is checked through the intents the menu starts, read with
 * next(), and messages through Robolectric's latest toast. The network state decides whether links
 * launch, and a resolvable package-manager entry decides which rating address is used.
 */
package com.Dravolor.afasimushari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The menu: its buttons, links and close dialog. */
public class MenuActivityTest extends AppTestBase {

    MenuActivity menu;

    @Before
    public void open() {
        menu = start(MenuActivity.class, null);
    }

    @Test
    public void playerButtonShowsTheLoadedAdThenOpensThePlayer() {
        // By the time the menu is up the startup manager already holds a value; the player button
        // must replace it with a different, non-null one.
        Object ad = AppController.startupManager.value;
        assertNotNull(ad);
        menu.findViewById(R.id.menu_player).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), next(menu).getComponent().getClassName());
        assertTrue(menu.isFinishing());
        assertNotSame(ad, AppController.startupManager.value);
        assertNotNull(AppController.startupManager.value);
    }

    @Test
    public void favouritesButtonWithNoneSavedSaysSoAndOpensThePlayer() {
        // With no favourites saved the button shows no_favorite_songs and opens the player screen
        // in place of FavoriteActivity.
        menu.findViewById(R.id.menu_favorites).performClick();
        idle();
        assertEquals(app.getString(R.string.no_favorite_songs), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next(menu).getComponent().getClassName());
    }

    @Test
    public void favouritesButtonWithASavedSongOpensFavourites() {
        save(3);
        menu.findViewById(R.id.menu_favorites).performClick();
        idle();
        assertEquals(FavoriteActivity.class.getName(), next(menu).getComponent().getClassName());
    }

    @Test
    public void linksOpenOnlineAndSayNoNetworkOffline() {
        // With a network, each link starts a view intent whose data is its address resource;
        // offline, neither starts anything and each shows nonetwork, and the count of 2 also shows
        // that the online calls showed no toast.
        menu.MoreApps(null);
        assertEquals(app.getString(R.string.moreapps), next(menu).getDataString());
        menu.onPrivacyTap(null);
        assertEquals(app.getString(R.string.Privacy), next(menu).getDataString());
        offline();
        menu.MoreApps(null);
        menu.onPrivacyTap(null);
        assertNull(next(menu));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.nonetwork), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPage() {
        menu.RateApps(null);
        assertEquals("market://details?id=" + app.getPackageName(), next(menu).getDataString());
        shadowOf(menu.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName()));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        menu.RateApps(null);
        assertEquals(web.getDataString(), next(menu).getDataString());
    }

    @Test
    public void backShowsTheCloseDialogToShareRateOrClose() {
        // update_apps starts a chooser whose wrapped intent carries the store address, no_thanks
        // opens the market page and dismisses the dialog, and del_ad on a second dialog finishes
        // the menu.
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("إغلاق التطبيق", ((TextView) dialog.findViewById(R.id.not_yet)).getText().toString());
        dialog.findViewById(R.id.update_apps).performClick();
        Intent share = next(menu).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.google_market_url)));
        dialog.findViewById(R.id.no_thanks).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), next(menu).getDataString());
        assertFalse(dialog.isShowing());
        menu.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.del_ad).performClick();
        assertTrue(menu.isFinishing());
    }
}
