/*
 * Fieldless measurement parcelable; its CREATOR makes a fresh instance for each parcel read.
 */
package app.measurement;

public final class ConditionalProperty extends MeasurementParcel {
    public static final Creator<ConditionalProperty> CREATOR = new MeasurementParcelCreator<>(ConditionalProperty::new, ConditionalProperty[]::new);
}
