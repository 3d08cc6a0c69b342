/*
 * Drives MeasurementServiceProxy against a local Binder that records each transaction: its code,
 * and a copy of the arguments after the interface token, which the tests read back in order. A
 * settable reply hook writes what the fake service returns after an empty exception header, so the
 * tests can check how the proxy encodes calls and decodes replies, including the 1 and 0 presence
 * markers written before parcelables and Bundles.
 */
package app.measurement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;

/** Each call goes to its transaction code with its arguments in order; replies are decoded. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceProxyTest {

    int code;
    Parcel sent;
    Consumer<Parcel> reply = r -> { };

    final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int c, Parcel data, Parcel out, int flags) {
            code = c;
            // Fails the call unless the proxy wrote the measurement service's interface token
            // first.
            data.enforceInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            sent = Parcel.obtain();
            // Copies only the bytes after the token, so sent starts at the first argument.
            sent.appendFrom(data, data.dataPosition(), data.dataAvail());
            // Rewinds the copy so reads begin at its start.
            sent.setDataPosition(0);
            // The reply starts with an empty exception header, which the proxy reads before any
            // result.
            out.writeNoException();
            reply.accept(out);
            return true;
        }
    };

    final MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);

    @Test
    public void callsGoToTheirCodesWithTheirArgumentsInOrder() throws Exception {
        proxy.logTimedEvent(7L, "name", "value", "origin");
        assertEquals(10, code);
        assertEquals(7L, sent.readLong());
        assertEquals("name", sent.readString());
        assertEquals("value", sent.readString());
        assertEquals("origin", sent.readString());
        proxy.getUserProperties("origin", "name", true, new AppMetadata());
        assertEquals(14, code);
        assertEquals("origin", sent.readString());
        assertEquals("name", sent.readString());
        // The boolean true goes as int 1, then AppMetadata goes as marker 1 with no body, since it
        // writes no fields.
        assertEquals(1, sent.readInt());
        assertEquals(1, sent.readInt());
        Bundle event = new Bundle();
        event.putString("k", "v");
        proxy.logEvent(event, null);
        assertEquals(19, code);
        assertEquals(1, sent.readInt());
        assertEquals("v", Bundle.CREATOR.createFromParcel(sent).getString("k"));
        // A null Bundle goes as marker 0 alone.
        assertEquals(0, sent.readInt());
        proxy.queryEvents(event, null);
        assertEquals(24, code);
        // Here the absent marker 0 comes before the present marker 1.
        assertEquals(0, sent.readInt());
        assertEquals(1, sent.readInt());
        int[] codes = new int[5];
        proxy.endSession(null);
        codes[0] = code;
        proxy.setUserProperty(null, null);
        codes[1] = code;
        proxy.setConditionalProperty(null, null);
        codes[2] = code;
        proxy.resetData(null);
        codes[3] = code;
        proxy.initialize(null);
        codes[4] = code;
        // Calls made with null arguments still reach their own codes.
        assertArrayEquals(new int[]{18, 12, 2, 26, 20}, codes);
    }

    @Test
    public void conditionalAndFilteredQueriesSendNullForTheOrigin() {
        proxy.queryConditionalProperties("origin", "name", "value");
        assertEquals(17, code);
        // The origin given is not sent; a null string takes its place.
        assertNull(sent.readString());
        assertEquals("name", sent.readString());
        assertEquals("value", sent.readString());
        proxy.queryUserPropertiesFiltered("origin", "name", "value", false);
        assertEquals(15, code);
        assertNull(sent.readString());
        assertEquals("name", sent.readString());
        assertEquals("value", sent.readString());
        // false goes as int 0.
        assertEquals(0, sent.readInt());
    }

    @Test
    public void repliesAreDecoded() {
        reply = r -> r.writeString("instance-1");
        assertEquals("instance-1", proxy.getAppInstanceId(new AppMetadata()));
        assertEquals(11, code);
        // Two typed entries in the reply come back as two UserPropertyParcel objects.
        reply = r -> r.writeTypedList(List.of(new UserPropertyParcel(), new UserPropertyParcel()));
        List<?> properties = proxy.queryUserProperties("origin", "name", null);
        assertEquals(16, code);
        assertEquals(2, properties.size());
        assertEquals(UserPropertyParcel.class, properties.get(0).getClass());
        reply = r -> r.writeTypedList(List.of(new EventRecord()));
        assertEquals(EventRecord.class, proxy.queryEvents(null, null).get(0).getClass());
        reply = r -> r.writeByteArray(new byte[]{1, 2, 3});
        assertArrayEquals(new byte[]{1, 2, 3}, proxy.packageEventBytes(new EventParcel(), "origin"));
        assertEquals(9, code);
        reply = r -> r.writeInt(1);
        // A reply marker of 1 yields an object, and a marker of 0 yields null.
        assertNotNull(proxy.fetchAppInfo(null));
        assertEquals(21, code);
        reply = r -> r.writeInt(0);
        assertNull(proxy.fetchAppInfo(null));
    }
}
