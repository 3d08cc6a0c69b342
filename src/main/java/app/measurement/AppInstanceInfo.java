/*
 * Fieldless measurement parcelable that the shared creator rebuilds from a parcel.
 */
package app.measurement;

public final class AppInstanceInfo extends MeasurementParcel {
    public static final Creator<AppInstanceInfo> CREATOR = new MeasurementParcelCreator<>(AppInstanceInfo::new, AppInstanceInfo[]::new);
}
