/*
 * Fieldless parcelable read back, one per list entry, in user property query replies.
 */
package app.measurement;

public final class UserPropertyParcel extends MeasurementParcel {
    public static final Creator<UserPropertyParcel> CREATOR = new MeasurementParcelCreator<>(UserPropertyParcel::new, UserPropertyParcel[]::new);
}
