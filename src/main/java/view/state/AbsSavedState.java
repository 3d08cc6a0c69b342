package view.state;

import E.f_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable base that wraps a parent state and writes it when parcelled. EMPTY_STATE and null are
 * swapped at the edges: the Parcelable constructor rejects null and stores EMPTY_STATE as null,
 * while the Parcel constructor turns a null read into EMPTY_STATE.
 */
public abstract class AbsSavedState implements Parcelable {
    
    public static final Parcelable.Creator<AbsSavedState> CREATOR =
            new f_2(4);
    
    public final Parcelable superState;
    
    public static final EmptyState EMPTY_STATE = new EmptyState();

    public AbsSavedState() {
        this.superState = null;
    }
    
    public AbsSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = (superState != EMPTY_STATE ? superState : null);
    }

    public AbsSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // So a state written with a null superState reads back with EMPTY_STATE, not null.
        this.superState = (superState != null ? superState : EMPTY_STATE);
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
