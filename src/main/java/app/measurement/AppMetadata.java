/*
 * Fieldless measurement parcelable passed as an argument; it declares no CREATOR field.
 */
package app.measurement;

public final class AppMetadata extends MeasurementParcel {
}
