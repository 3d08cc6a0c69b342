// Stand-in for AndroidX's AbsSavedState creator (R8-renamed E.f_2): only "no parent state" can be read.
package E;

import android.os.Parcel;
import android.os.Parcelable;

import view.state.AbsSavedState;

public final class f_2 implements Parcelable.ClassLoaderCreator<AbsSavedState> {

    public final int mode;

    public f_2(int mode) {
        this.mode = mode;
    }

    @Override
    public AbsSavedState createFromParcel(Parcel source, ClassLoader loader) {
        if (source.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return AbsSavedState.EMPTY_STATE;
    }

    @Override
    public AbsSavedState createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public AbsSavedState[] newArray(int size) {
        return new AbsSavedState[size];
    }
}
