/*
 * Generic Parcelable.Creator for the fieldless measurement parcelables: it reads nothing from the
 * parcel and builds each object and each array with the two functions it is given.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * Reads a measurement parcelable back; see MeasurementParcel.
 */
public final class MeasurementParcelCreator<T> implements Parcelable.Creator<T> {

    public final Supplier<T> factory;
    public final IntFunction<T[]> arrays;

    public MeasurementParcelCreator(Supplier<T> factory, IntFunction<T[]> arrays) {
        this.factory = factory;
        this.arrays = arrays;
    }

    @Override
    public final T createFromParcel(Parcel source) {
        // Consumes no bytes, which matches writeToParcel writing none.
        return factory.get();
    }

    @Override
    public final T[] newArray(int size) {
        return arrays.apply(size);
    }
}
