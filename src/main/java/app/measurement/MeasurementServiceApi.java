/*
 * Declares the measurement service operations as an IInterface, so an implementation can be
 * exposed through Binder; MeasurementServiceProxy in this document implements it by packing
 * arguments into Parcels. All eleven void methods declare RemoteException, while the eight that
 * return a value do not. Most take AppMetadata as their last argument; logTimedEvent,
 * queryConditionalProperties, packageEventBytes and queryUserPropertiesFiltered do not.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementServiceApi extends IInterface {
    void resetData(AppMetadata appMetadata) throws RemoteException;

    void disconnectApp(AppMetadata appMetadata) throws RemoteException;

    void clearCaches(AppMetadata appMetadata) throws RemoteException;

    /**
     * The lists are raw. The proxy fills this one with EventRecord elements and the other list
     * methods with UserPropertyParcel or ConditionalProperty.
     */
    List queryEvents(Bundle eventBundle, AppMetadata appMetadata);

    void logEvent(Bundle eventBundle, AppMetadata appMetadata) throws RemoteException;

    void initialize(AppMetadata appMetadata) throws RemoteException;

    List queryUserProperties(String origin, String name, AppMetadata appMetadata);

    void setEventData(EventParcel eventParcel, AppMetadata appMetadata) throws RemoteException;

    AppInstanceInfo fetchAppInfo(AppMetadata appMetadata);

    void uploadBatch(AppMetadata appMetadata) throws RemoteException;

    void endSession(AppMetadata appMetadata) throws RemoteException;

    void setUserProperty(UserPropertyParcel userPropertyParcel, AppMetadata appMetadata) throws RemoteException;

    void logTimedEvent(long latchedTimeMs, String name, String value, String concurrentlyTime) throws RemoteException;

    String getAppInstanceId(AppMetadata appMetadata);

    List queryConditionalProperties(String origin, String name, String abc);

    byte[] packageEventBytes(EventParcel eventParcel, String origin);

    List queryUserPropertiesFiltered(String origin, String name, String value, boolean flag);

    List getUserProperties(String origin, String name, boolean flag, AppMetadata appMetadata);

    void setConditionalProperty(ConditionalProperty conditionalProperty, AppMetadata appMetadata) throws RemoteException;
}
