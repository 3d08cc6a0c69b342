/*
 * Binder endpoint created by CallbackParcel when that parcel is written; it forwards remote result
 * calls to the parcel's onResult. Transaction 1 carries the result, the interface query returns
 * DESCRIPTOR, and other codes go to Binder.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Provides an inter-process Binder callback.
 */
public final class CallbackStub extends Binder implements ICallback {
    public final CallbackParcel owner;

    public CallbackStub(CallbackParcel callback) {
        owner = callback;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Calls in the user transaction range must carry the matching interface token, otherwise
        // enforceInterface throws SecurityException.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
        }
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        } else if (code == 1) {
            // Result call: result code followed by an optional Bundle
            int arg1 = data.readInt();
            // A nonzero int marks a following Bundle; for example, the ints 5 then 0 give
            // onResult(5, null).
            Bundle arg2 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            owner.onResult(arg1, arg2);
            return true;
        } else return super.onTransact(code, data, reply, flags);
    }
}
