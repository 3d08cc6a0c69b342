/*
 * Exercises three StartupManager constructors used for roles beside the ads: a preference string
 * cached after its first read and written through, per-slot change codes produced only while a
 * change is pending, and the Firebase Messaging auto-init decision.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;

import appcore.AppInstance;

import com.Dravolor.afasimushari.AppTestBase;
import com.google.firebase.messaging.FirebaseMessaging;

import eventbus.EventBus;

import org.junit.Test;

/** StartupManager's roles beside the ads: cached preference, change codes, Firebase auto-init. */
public class StartupManagerRolesTest extends AppTestBase {

    @Test
    public void storedStringIsReadOnceAndWrittenThrough() {
        SharedPreferences prefs = app.getSharedPreferences("measurement", 0);
        prefs.edit().putString("id", "first").commit();
        StartupManager pref = new StartupManager(() -> prefs, "id");
        assertEquals("first", pref.getStoredString());
        prefs.edit().putString("id", "changed elsewhere").commit();
        // A change made directly in the preferences is not seen, because the first value read is
        // cached.
        assertEquals("first", pref.getStoredString());
        pref.setStoredString("second");
        assertEquals("second", pref.getStoredString());
        assertEquals("second", prefs.getString("id", null));
        // An empty key is rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new StartupManager(() -> prefs, ""));
    }

    @Test
    public void changedStatesGiveOneCodePerSlotOnlyWhenPending() {
        StartupManager states = new StartupManager(3);
        assertNull(states.getChangedStates());
        // The test edits the count array in holder directly and sets loaded to mark a change as
        // pending.
        long[] counts = (long[]) states.holder;
        counts[0] = 3;
        counts[2] = 1;
        states.loaded = true;
        // Against all-zero counts, slots 0 and 2 became nonzero and give 1; slot 1 is unchanged
        // and gives 0.
        assertArrayEquals(new int[]{1, 0, 1}, states.getChangedStates());
        // Reading clears the pending mark, so a second call returns null.
        assertNull(states.getChangedStates());
        counts[0] = 0;
        states.loaded = true;
        // Slot 0 went from 3 to 0 and gives 2; slot 2 stayed at 1 and gives 0.
        assertArrayEquals(new int[]{2, 0, 0}, states.getChangedStates());
    }

    @Test
    public void autoInitTakesTheStoredFlagThenTheManifestThenDataCollection() {
        AppInstance firebase = new AppInstance(app);
        EventBus bus = new EventBus(Runnable::run);
        firebase.dataCollectionEnabled = false;
        StartupManager unset = new StartupManager(new FirebaseMessaging(firebase), bus);
        assertFalse(unset.isAutoInitEnabled());
        // The first manager leaves one subscription on the bus.
        assertEquals(1, bus.subscriptions.size());
        firebase.dataCollectionEnabled = true;
        // With nothing stored or declared, the result follows data collection at the time of the
        // call.
        assertTrue(unset.isAutoInitEnabled());
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_messaging_auto_init_enabled", false);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // A manifest meta-data value of false wins over enabled data collection.
        assertFalse(new StartupManager(new FirebaseMessaging(firebase), bus).isAutoInitEnabled());
        app.getSharedPreferences("com.google.firebase.messaging", 0).edit().putBoolean("auto_init", true).commit();
        // A stored auto_init preference wins over the manifest value.
        assertTrue(new StartupManager(new FirebaseMessaging(firebase), bus).isAutoInitEnabled());
        // Three more managers built on the same bus leave the subscription count at one.
        assertEquals(1, bus.subscriptions.size());
    }
}
