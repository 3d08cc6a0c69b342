/*
 * End-to-end tests of the ads on real activities: every third counted action on the player and
 * favourites screens shows a non-cancelable loading dialog, then the interstitial, then runs the
 * action; a returning network triggers an interstitial load; and coming back to the player shows a
 * fresh app open ad, except when it is stale, while StartupManager.loaded is set, or on other
 * screens.
 */
package com.Dravolor.afasimushari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;

import app.ads.AdsApplication;
import app.ads.StartupManager;

import appopen.AppOpenAdManager;

import com.google.android.gms.internal.ads.o6;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The ad gate of the screens, the network watch, and the app open ad. */
public class AdsTest extends AppTestBase {

    /**
     * The latest dialog if it is still on screen, else null.
     */
    static Dialog loadingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void thirdActionOnThePlayerShowsLoadingThenTheAdThenTheAction() {
        MainActivity main = start(MainActivity.class, null);
        StartupManager ads = AppController.startupManager;
        Object ad = ads.value;
        // Pause and play count as the first two actions, and no dialog appears yet.
        main.pause(null);
        main.play(null);
        assertNull(loadingDialog());
        View drawer = main.drawerLayout.e(Gravity.END);
        // The share button is the third action.
        view(main, "bt_partager").performClick();
        Dialog loading = loadingDialog();
        assertFalse(shadowOf(loading).isCancelable());
        // While the loading dialog shows, the end drawer is hidden and the held interstitial is
        // still the same one.
        assertEquals(View.GONE, drawer.getVisibility());
        assertSame(ad, ads.value);
        // Two seconds later the dialog is gone, the held ad has been replaced, the drawer is back
        // and the counter is reset.
        idleFor(2_000);
        assertFalse(loading.isShowing());
        assertNotSame(ad, ads.value);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(0, main.adCounter);
    }

    @Test
    public void withoutALoadedAdTheThirdActionRunsAtOnceAndTheCounterResets() {
        MainActivity main = start(MainActivity.class, null);
        // Offline, the interstitial load fails, so none is held.
        offline();
        AppController.startupManager.loadInterstitial();
        idle();
        assertFalse(AppController.startupManager.isInterstitialLoaded());
        main.pause(null);
        main.play(null);
        view(main, "bt_partager").performClick();
        // With no ad held, the third action runs at once, resets the counter and shows no dialog.
        assertEquals(View.VISIBLE, main.drawerLayout.e(Gravity.END).getVisibility());
        assertEquals(0, main.adCounter);
        assertNull(loadingDialog());
    }

    @Test
    public void thirdActionOnFavouritesShowsLoadingThenTheAd() {
        save(1, 2);
        FavoriteActivity fav = start(FavoriteActivity.class, null);
        Object ad = AppController.startupManager.value;
        // Two forward taps and the credits icon make the three actions.
        fav.forward(null);
        fav.forward(null);
        view(fav, "ICCredits").performClick();
        assertNotNull(loadingDialog());
        idleFor(2_000);
        assertNull(loadingDialog());
        assertNotSame(ad, AppController.startupManager.value);
        assertEquals(View.VISIBLE, fav.drawerLayout.e(Gravity.END).getVisibility());
        assertEquals(0, fav.adCounter);
    }

    @Test
    public void networkComingBackLoadsAnInterstitial() {
        idle();
        StartupManager ads = AppController.startupManager;
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        offline();
        ads.loadInterstitial();
        idle();
        assertNull(ads.value);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Simulates the network coming back by calling every registered callback, which loads an
        // interstitial.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(null);
        }
        idle();
        assertNotNull(ads.value);
    }

    /**
     * Finds the AdsApplication among the application's registered lifecycle callbacks through
     * reflection.
     */
    static AdsApplication adsApplication(Context app) {
        List<Application.ActivityLifecycleCallbacks> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        return (AdsApplication) callbacks.stream().filter(c -> c instanceof AdsApplication).findFirst().get();
    }

    static void backToForeground(ActivityController<? extends Activity> screen) {
        // Pause, stop and restart bring the same activity back to the foreground, then queued work
        // runs.
        screen.pause().stop().restart();
        idle();
    }

    @Test
    public void returningToThePlayerShowsAFreshAppOpenAdThenLoadsTheNext() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AppOpenAdManager manager = adsApplication(app).appOpenAdManager;
        o6 first = manager.appOpenAd;
        assertNotNull(first);
        backToForeground(screen);
        // After the return the first ad's b.o is set, isShowingAd is false again, and a different
        // ad is held.
        assertNotNull(first.b.o);
        assertFalse(manager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void noAppOpenAdWhenStaleWhileAnInterstitialShowsOrOnOtherScreens() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AdsApplication ads = adsApplication(app);
        o6 ad = ads.appOpenAdManager.appOpenAd;
        // Moving the load time back four hours makes the held ad fail the freshness check in
        // isAdAvailable, so it is not shown and a new one is loaded.
        ads.lastLoadTime -= 4 * 3_600_000;
        backToForeground(screen);
        assertNull(ad.b.o);
        assertNotSame(ad, ads.appOpenAdManager.appOpenAd);
        ad = ads.appOpenAdManager.appOpenAd;
        // With StartupManager.loaded set, coming back shows no app open ad.
        AppController.startupManager.loaded = true;
        backToForeground(screen);
        assertNull(ad.b.o);
        AppController.startupManager.loaded = false;
        screen.pause().stop();
        // Coming back to the menu screen shows no app open ad.
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        backToForeground(menu);
        assertNull(ad.b.o);
    }
}
