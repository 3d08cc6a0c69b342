/*
 * Checks the playback service's foreground notification for each source extra, and that both
 * player screens stop the service when destroyed. A service is built with an intent carrying
 * EXTRA_SOURCE, created and given one start command, and its last foreground notification is read
 * back through Robolectric.
 */
package com.Dravolor.afasimushari;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** ExampleService: the foreground notification for each source, and the screens stopping it. */
public class PlaybackServiceTest extends AppTestBase {

    /**
     * startCommand(0, 1) passes flags 0 and start id 1, so onStartCommand reads the source from
     * the intent the controller was built with.
     */
    Notification startWith(String source) {
        ServiceController<ExampleService> service = Robolectric.buildService(ExampleService.class,
                new Intent().putExtra("EXTRA_SOURCE", source)).create().startCommand(0, 1);
        return shadowOf(service.get()).getLastForegroundNotification();
    }

    @Test
    public void notificationOfEachSourceOpensItsScreenOngoingAndSilent() {
        // The three arrays are parallel: index 0 pairs FAVORITE with the favourites title and
        // FavoriteActivity, and index 1 pairs MAIN with the default title and MainActivity.
        String[] sources = {"FAVORITE", "MAIN"};
        int[] titles = {R.string.favorite_notification, R.string.default_notification};
        Class<?>[] screens = {FavoriteActivity.class, MainActivity.class};
        for (int i = 0; i < 2; i++) {
            Notification n = startWith(sources[i]);
            assertEquals(app.getString(titles[i]), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(app.getString(R.string.file_name), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals("media_playback_channel", n.getChannelId());
            // Masking with FLAG_ONGOING_EVENT checks only that bit, whatever other flags are set.
            assertEquals(Notification.FLAG_ONGOING_EVENT, n.flags & Notification.FLAG_ONGOING_EVENT);
            assertEquals(R.drawable.file_ic, n.getSmallIcon().getResId());
            assertNotNull(n.getLargeIcon());
            assertNull(n.sound);
            // No sound and a vibration pattern of a single 0 keep the notification silent.
            assertArrayEquals(new long[]{0}, n.vibrate);
            assertEquals(screens[i].getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    @Test
    public void leavingEitherScreenStopsTheService() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.destroy();
        assertEquals(ExampleService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The favourites screen needs a saved song or it finishes during create; idle() lets its
        // posted start-up work run before destroy.
        save(1);
        ActivityController<FavoriteActivity> fav = Robolectric.buildActivity(FavoriteActivity.class).setup();
        idle();
        fav.destroy();
        assertEquals(ExampleService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
