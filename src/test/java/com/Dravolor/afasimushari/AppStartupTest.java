/*
 * Checks what application start-up leaves behind and how the splash screen hands over to the menu.
 * Robolectric creates the application before each test, so the first test only inspects the
 * resulting state: the playback notification channel, the push object's settings, the shared
 * startup manager and the network callback. The splash tests drive the activity lifecycle by hand
 * and advance the main looper three seconds to reach the consent outcome and the menu launch, once
 * with a network and once without.
 */
package com.Dravolor.afasimushari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import app.ads.StartupManager;

import network.NetworkStateCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Start (AppController) and the splash screen. */
public class AppStartupTest extends AppTestBase {

    @Test
    public void startCreatesTheChannelStartsPushAndAds() {
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("media_playback_channel");
        assertEquals(app.getString(R.string.channel_name), channel.getName().toString());
        assertEquals(app.getString(R.string.channel_description), channel.getDescription());
        assertNull(channel.getSound());
        // The object held by v3.c_2.a is cast so its fields can be read directly; it must hold
        // this application and the app id from resources.
        com.onesignal.internal.c_2 push = (com.onesignal.internal.c_2) v3.c_2.a.getValue();
        assertSame(app, push.context);
        assertEquals(app.getString(R.string.onesignal_app_id), push.appId);
        assertEquals(R3.c_2.VERBOSE, push.debug.logLevel);
        assertTrue(push.notifications.permissionRequested);
        assertSame(AppController.startupManager, StartupManager.instance);
        // The interstitial is not loaded synchronously during start; isInterstitialLoaded turns
        // true only after idle() runs the posted work.
        assertFalse(AppController.startupManager.isInterstitialLoaded());
        idle();
        assertTrue(AppController.startupManager.isInterstitialLoaded());
        // Start must register a NetworkStateCallback with the connectivity manager; other
        // callbacks in the list are ignored.
        assertTrue(shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkCallbacks().stream().anyMatch(c -> c instanceof NetworkStateCallback));
    }

    @Test
    public void splashCountsTheSessionThenConsentStartsAdsAndOpensTheMenu() {
        // The preferences file is named by the package name plus "PF"; seeding session 5 lets the
        // test see onCreate raise it to 6.
        app.getSharedPreferences(app.getPackageName() + "PF", 0).edit().putInt("session", 5).commit();
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).create();
        SplashScreen splash = controller.get();
        assertEquals(6, app.getSharedPreferences(app.getPackageName() + "PF", 0).getInt("session", 0));
        assertNotNull(splash.logoView.getAnimation());
        assertNotNull(view(splash, "linearLayout").getAnimation());
        controller.start().resume().visible();
        // Before any fake time passes the splash has started nothing; the menu intent appears only
        // after the 3000 ms wait.
        assertNull(next(splash));
        idleFor(3_000);
        assertTrue(splash.consentInformation.a());
        assertTrue(splash.adsInitStarted.get());
        assertEquals(MenuActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedConsentUpdateIsLoggedAndTheMenuStillOpens() {
        // With no active network the consent step fails: ads never start, the first
        // GDPR_DEBUG_CHECK log begins with "2: ", and the menu still opens after 3 s.
        offline();
        SplashScreen splash = start(SplashScreen.class, null);
        idleFor(3_000);
        assertFalse(splash.adsInitStarted.get());
        assertTrue(ShadowLog.getLogsForTag("GDPR_DEBUG_CHECK").get(0).msg.startsWith("2: "));
        assertEquals(MenuActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
