/*
 * Implements MeasurementServiceApi over an IBinder handed to the O5 superclass. Each method takes
 * a fresh Parcel from t0(), writes its arguments in a fixed order, and passes it with a number to
 * M2 or K2. Void methods go through M2 and read nothing back, while value-returning ones go
 * through K2, decode the reply and recycle it before returning. Parcel data carries no field
 * names, so neither the argument order nor these numbers can change on one side only.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.O5;
import com.google.android.gms.internal.measurement.F_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends O5 implements MeasurementServiceApi {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The IBinder is the only per-instance input; the name string and the 1 are the same for
        // every proxy.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override
    public final void endSession(AppMetadata appMetadata) throws RemoteException {
        Parcel data = t0();
        // Only the metadata is written and no reply is read. The number 18, like each other number
        // in this class, appears in exactly one method.
        F_2.c(data, appMetadata);
        M2(data, 18);
    }

    @Override
    public final void setUserProperty(UserPropertyParcel userPropertyParcel, AppMetadata appMetadata) throws RemoteException {
        Parcel data = t0();
        // The property goes before the metadata; swapping these writes would make the receiver
        // decode each value as the other type.
        F_2.c(data, userPropertyParcel);
        F_2.c(data, appMetadata);
        M2(data, 12);
    }

    @Override
    public final void logTimedEvent(long latchedTimeMs, String name, String value, String concurrentlyTime) throws RemoteException {
        Parcel data = t0();
        // Unlike most calls, this one sends no AppMetadata: a long followed by three strings, in
        // parameter order.
        data.writeLong(latchedTimeMs);
        data.writeString(name);
        data.writeString(value);
        data.writeString(concurrentlyTime);
        M2(data, 10);
    }

    @Override
    public final String getAppInstanceId(AppMetadata appMetadata) {
        Parcel data = t0();
        F_2.c(data, appMetadata);
        Parcel reply = K2(data, 11);
        // The string is read before recycle, because a recycled Parcel goes back to the pool and
        // must not be read again. readString returns null if null was written.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final List queryConditionalProperties(String origin, String name, String abc) {
        Parcel data = t0();
        data.writeString(null);
        data.writeString(name);
        data.writeString(abc);
        Parcel reply = K2(data, 17);
        // createTypedArrayList rebuilds each element through UserPropertyParcel.CREATOR and
        // returns null, not an empty list, when the reply encodes a null list.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final byte[] packageEventBytes(EventParcel eventParcel, String origin) {
        Parcel data = t0();
        F_2.c(data, eventParcel);
        data.writeString(origin);
        Parcel reply = K2(data, 9);
        // createByteArray likewise yields null for a null array, so callers cannot assume a
        // non-null result.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final List queryUserPropertiesFiltered(String origin, String name, String value, boolean flag) {
        Parcel data = t0();
        data.writeString(null);
        data.writeString(name);
        data.writeString(value);
        // The boolean travels as an int: true writes 1 and false writes 0.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = K2(data, 15);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getUserProperties(String origin, String name, boolean flag, AppMetadata appMetadata) {
        Parcel data = t0();

        // The order here is origin, name, the flag as an int, then the metadata.
        // queryUserProperties differs: no flag sits between its strings and its metadata.
        data.writeString(origin);
        data.writeString(name);

        data.writeInt(flag ? 1 : 0);

        F_2.c(data, appMetadata);
        Parcel reply = K2(data, 14);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setConditionalProperty(ConditionalProperty conditionalProperty, AppMetadata appMetadata) throws RemoteException {
        Parcel data = t0();
        F_2.c(data, conditionalProperty);
        F_2.c(data, appMetadata);
        M2(data, 2);
    }

    @Override
    public final void resetData(AppMetadata appMetadata) throws RemoteException {
        Parcel data = t0();
        F_2.c(data, appMetadata);
        M2(data, 26);
    }

    @Override
    public final void setEventData(EventParcel eventParcel, AppMetadata appMetadata) throws RemoteException {
        Parcel data = t0();
        F_2.c(data, eventParcel);
        F_2.c(data, appMetadata);
        M2(data, 1);
    }

    @Override
    public final AppInstanceInfo fetchAppInfo(AppMetadata appMetadata) {
        Parcel data = t0();
        F_2.c(data, appMetadata);
        Parcel reply = K2(data, 21);
        // The reply is decoded by F_2.a with AppInstanceInfo.CREATOR and cast before the reply is
        // recycled.
        AppInstanceInfo appInstanceInfo = (AppInstanceInfo) F_2.a(reply, AppInstanceInfo.CREATOR);
        reply.recycle();
        return appInstanceInfo;
    }

    @Override
    public final void uploadBatch(AppMetadata appMetadata) throws RemoteException {
        Parcel data = t0();
        F_2.c(data, appMetadata);
        M2(data, 4);
    }

    @Override
    public final void disconnectApp(AppMetadata appMetadata) throws RemoteException {
        Parcel data = t0();
        F_2.c(data, appMetadata);
        M2(data, 6);
    }

    @Override
    public final void clearCaches(AppMetadata appMetadata) throws RemoteException {
        Parcel data = t0();
        F_2.c(data, appMetadata);
        M2(data, 25);
    }

    @Override
    public final List queryEvents(Bundle eventBundle, AppMetadata appMetadata) {
        Parcel data = t0();
        // The metadata is written before the bundle here, the reverse of logEvent, so each
        // method's order must be kept as it is.
        F_2.c(data, appMetadata);
        F_2.c(data, eventBundle);
        Parcel reply = K2(data, 24);
        ArrayList createTypedArrayList = reply.createTypedArrayList(EventRecord.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void logEvent(Bundle eventBundle, AppMetadata appMetadata) throws RemoteException {
        Parcel data = t0();
        F_2.c(data, eventBundle);
        F_2.c(data, appMetadata);
        M2(data, 19);
    }

    @Override
    public final void initialize(AppMetadata appMetadata) throws RemoteException {
        Parcel data = t0();
        F_2.c(data, appMetadata);
        M2(data, 20);
    }

    @Override
    public final List queryUserProperties(String origin, String name, AppMetadata appMetadata) {
        Parcel data = t0();
        // The two strings precede the metadata, and the reply is read back as UserPropertyParcel
        // elements.
        data.writeString(origin);
        data.writeString(name);
        F_2.c(data, appMetadata);
        Parcel reply = K2(data, 16);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }
}
