/*
 * Fieldless measurement parcelable written as an argument; it declares no CREATOR field.
 */
package app.measurement;

public final class EventParcel extends MeasurementParcel {
}
