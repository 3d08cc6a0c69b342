/*
 * Holds a remote IBinder as an IInterface, and asBinder() hands back the same binder it was given.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetBinderProxy implements IInterface {

    public final IBinder remote;

    public AppSetBinderProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
