/*
 * Checks that a CallbackParcel written to a Parcel and read back through CREATOR gives a binder
 * that forwards transaction 1 to the original onResult. It also checks that the binder answers the
 * interface query with ICallback.DESCRIPTOR. written() does the round trip, and result() builds
 * transaction data by hand: token, code, presence flag, then the Bundle.
 */
package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A result sent through the binder that a CallbackParcel writes reaches its onResult. */
@RunWith(RobolectricTestRunner.class)
public class CallbackParcelTest {

    /**
     * The last values delivered to onResult, which the tests inspect.
     */
    int resultCode;
    Bundle resultData;

    final CallbackParcel receiver = new CallbackParcel() {
        @Override
        public void onResult(int code, Bundle info) {
            resultCode = code;
            resultData = info;
        }
    };

    IBinder written() {
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        // Rewinds to the start so CREATOR reads what was just written instead of reading past the
        // end.
        parcel.setDataPosition(0);
        return CallbackParcel.CREATOR.createFromParcel(parcel).binder.asBinder();
    }

    static Parcel result(int code, Bundle info) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ICallback.DESCRIPTOR);
        data.writeInt(code);
        // Flag 0 means no Bundle follows; flag 1 means a Bundle is written next.
        data.writeInt(info == null ? 0 : 1);
        if (info != null) info.writeToParcel(data, 0);
        // Rewound so the receiving side starts reading at the token.
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void resultThroughTheWrittenBinderReachesOnResult() throws RemoteException {
        IBinder binder = written();
        Bundle info = new Bundle();
        info.putString("k", "v");
        binder.transact(1, result(7, info), null, 0);
        assertEquals(7, resultCode);
        assertEquals("v", resultData.getString("k"));
        // A flag of 0 must replace the earlier Bundle with null, not leave it in place.
        binder.transact(1, result(9, null), null, 0);
        assertEquals(9, resultCode);
        assertNull(resultData);
        // Writing the receiver again must hand out the same binder object.
        assertSame(binder, written());
    }

    @Test
    public void interfaceQueryAnswersTheDescriptor() throws RemoteException {
        IBinder binder = written();
        Parcel reply = Parcel.obtain();
        // An empty request is enough for the interface query, and the reply is expected to hold
        // the descriptor as its first string.
        binder.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        assertEquals(ICallback.DESCRIPTOR, reply.readString());
    }
}
