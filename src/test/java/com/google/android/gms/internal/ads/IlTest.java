/*
 * Tests the callback by sending it Binder transactions directly, with no service connection.
 * call() builds each request parcel from the interface token and an optional message. Codes 2 and
 * 3 are expected to be handled and to record their outcome in result and tracker, while code 4 is
 * expected to be refused. JUnit makes a new instance for each test, so the fields start fresh
 * every time.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The adapter initialisation callback: transaction 2 reports success, 3 failure with its message. */
@RunWith(RobolectricTestRunner.class)
public class IlTest {

    final Zd result = new Zd();
    final Jl tracker = new Jl();
    final zr info = new zr();
    /**
     * The name "adapter" is the key the tests read from tracker.statuses and the prefix of the
     * recorded events, for example "adapter:done".
     */
    final Il callback = new Il(SystemClock.elapsedRealtime(), result, tracker, info, new Object(), "adapter");

    /**
     * Writes the token, then the message only when it is non-null. It uses an empty reply parcel
     * and flags 0, and returns whether transact reports the code as handled.
     */
    boolean call(int code, String message) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        if (message != null) data.writeString(message);
        return callback.transact(code, data, Parcel.obtain(), 0);
    }

    @Test
    public void transactionTwoReportsSuccess() throws RemoteException {
        assertTrue(call(2, null));
        assertEquals(Boolean.TRUE, result.value);
        assertEquals("ready", tracker.statuses.get("adapter"));
        // Success is expected to log "adapter:done" and "success", each exactly once.
        assertEquals(List.of("adapter:done"), tracker.l.events);
        assertEquals(List.of("success"), tracker.p.infos);
    }

    @Test
    public void transactionThreeReportsFailureWithItsMessage() throws RemoteException {
        // The message "timeout" becomes the status and follows "error: " in the info entry.
        assertTrue(call(3, "timeout"));
        assertEquals(Boolean.FALSE, result.value);
        assertEquals("timeout", tracker.statuses.get("adapter"));
        assertEquals(List.of("adapter:error"), tracker.o.events);
        assertEquals(List.of("error: timeout"), tracker.p.infos);
    }

    @Test
    public void otherCodesAreLeftUnhandled() throws RemoteException {
        // An unhandled code makes transact return false, and result.value stays null because
        // nothing was reported.
        assertFalse(call(4, null));
        assertNull(result.value);
    }
}
