/*
 * Declares a measurement contract with no implementation here: getters for app ids, current screen
 * name and last event time, setters for default event parameters and user id, event logging, and
 * user property count, reset and lookups.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementInterface {
    String getAppId();

    String getAppInstanceId();

    String getCurrentScreenName();

    void setDefaultEventParameters(Bundle bundle);

    void resetUserProperty(String str);

    void setUserId(String id);

    void logEventWithParams(String str, String str2, Bundle bundle);

    void sendEvent(String param, String name, Bundle bundle);

    int countUserProperty(String user_property);

    List getConditionalProperties(String str, String str2);

    String getGmpAppId();

    long getLastEventTime();

    Map getUserPropertiesMap(String str, String str2, boolean z);
}
