package ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable that hands a Binder callback to the receiving side.
 */
public class CallbackParcel implements Parcelable {
    /**
     * 0 selects this type from the shared creator class.
     */
    public static final Creator<CallbackParcel> CREATOR = new CallbackParcelCreator(0);
    public ICallback binder;

    @Override
    public final int describeContents() {
        // No file descriptors are written; only a binder goes into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The stub is created on the first write and reused afterwards.
        synchronized (this) {
            if (binder == null) binder = new CallbackStub(this);
            dest.writeStrongBinder(binder.asBinder());
        }
    }

    /**
     * Receives a result sent through the binder; does nothing unless overridden.
     *
     * @param resultCode The result code.
     * @param info       Optional data, may be null.
     */
    public void onResult(int resultCode, Bundle info) {

    }
}
