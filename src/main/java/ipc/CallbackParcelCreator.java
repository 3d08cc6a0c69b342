package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of the ipc parcelables; mode 0 reads a CallbackParcel back with the binder it carries.
 */
public final class CallbackParcelCreator implements Parcelable.Creator<CallbackParcel> {

    public final int mode;

    public CallbackParcelCreator(int mode) {
        this.mode = mode;
    }

    @Override
    public final CallbackParcel createFromParcel(Parcel source) {
        CallbackParcel parcel = new CallbackParcel();
        IBinder binder = source.readStrongBinder();
        // A binder of this process hands back its own stub; a remote one is kept as it is.
        ICallback local = (ICallback) binder.queryLocalInterface(ICallback.DESCRIPTOR);
        // The remote binder is wrapped in a lambda whose asBinder returns it. mode is never
        // consulted.
        parcel.binder = local != null ? local : () -> binder;
        return parcel;
    }

    @Override
    public final CallbackParcel[] newArray(int size) {
        return new CallbackParcel[size];
    }
}
