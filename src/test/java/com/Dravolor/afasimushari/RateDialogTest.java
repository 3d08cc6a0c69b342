/*
 * Checks when the rating dialog appears on the player screen and what its buttons do to the stored
 * session count. The count lives in the same "PF" preferences that the splash increments. Each
 * test seeds it, starts the player, advances 10 s and looks for a showing dialog that has a
 * rate_now button.
 */
package com.Dravolor.afasimushari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The rate dialog, 10 s after the player screen starts. */
public class RateDialogTest extends AppTestBase {

    SharedPreferences prefs() {
        return app.getSharedPreferences(app.getPackageName() + "PF", 0);
    }

    Dialog rateDialogAfterTenSeconds(MainActivity main) {
        idleFor(10_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Another dialog can be the latest one, so only a showing dialog with rate_now counts;
        // null means no rate dialog.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.rate_now) != null ? dialog : null;
    }

    @Test
    public void rateDialogInTheThirdSessionAndBothButtonsCountTheSessionUp() {
        // Seeded with 2, the splash raises it to 3, so the dialog shows; rate_now bumps it to 4
        // and opens the market page. Seeded with 6 and no splash, the dialog shows again and
        // rate_later makes it 7.
        prefs().edit().putInt("session", 2).commit();
        Robolectric.buildActivity(SplashScreen.class).setup();
        MainActivity main = start(MainActivity.class, null);
        Dialog dialog = rateDialogAfterTenSeconds(main);
        dialog.findViewById(R.id.rate_now).performClick();
        assertEquals(4, prefs().getInt("session", 0));
        assertEquals("market://details?id=" + app.getPackageName(), next(main).getDataString());
        prefs().edit().putInt("session", 6).commit();
        main = start(MainActivity.class, null);
        rateDialogAfterTenSeconds(main).findViewById(R.id.rate_later).performClick();
        assertEquals(7, prefs().getInt("session", 0));
    }

    @Test
    public void rateDialogOnlyEveryThirdSessionOutside200To450() {
        // Shown only for multiples of 3 outside 200 to 450: 198 and 453 show, 4 is not a multiple,
        // and 201 and 450 are multiples but fall in the range. ShadowDialog.reset() stops one
        // round's dialog from being seen in the next.
        int[] sessions = {4, 198, 201, 450, 453};
        boolean[] shown = {false, true, false, false, true};
        for (int i = 0; i < sessions.length; i++) {
            ShadowDialog.reset();
            prefs().edit().putInt("session", sessions[i]).commit();
            assertEquals("session " + sessions[i], shown[i], rateDialogAfterTenSeconds(start(MainActivity.class, null)) != null);
        }
    }

    @Test
    public void noRateDialogWhenThePlayerIsInTheBackground() {
        // Session 3 qualifies, but the activity is paused before the 10 s delay ends, so no dialog
        // shows.
        prefs().edit().putInt("session", 3).commit();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.pause();
        assertNull(rateDialogAfterTenSeconds(screen.get()));
    }
}
