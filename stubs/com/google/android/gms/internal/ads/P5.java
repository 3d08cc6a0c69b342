// Stand-in for Play services' binder stub base (R8-renamed P5): a call's interface token is checked,
// then Q3 handles it.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class P5 extends Binder implements IInterface {

    public P5(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return Q3(code, data, reply);
    }

    public abstract boolean Q3(int code, Parcel data, Parcel reply);
}
