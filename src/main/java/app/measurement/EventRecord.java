/*
 * Fieldless parcelable that the proxy reads back through its CREATOR in event query replies.
 */
package app.measurement;

public final class EventRecord extends MeasurementParcel {
    public static final Creator<EventRecord> CREATOR = new MeasurementParcelCreator<>(EventRecord::new, EventRecord[]::new);
}
