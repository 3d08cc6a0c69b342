package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the measurement service's parcelables. They carry no fields of their own, so a parcel
 * holds only the presence marker that the typed writer puts before each of them.
 */
public abstract class MeasurementParcel implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so every CREATOR must read nothing too, or the fields after it would shift.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
