// Stand-in for the push SDK's notifications manager: it records the permission request.
package com.onesignal.internal;

public final class NotificationsManager {

    public boolean permissionRequested;

    public void requestPermission(boolean fallbackToSettings, kotlin.coroutines.Continuation continuation) {
        // No prompt is shown and the continuation is never resumed, unlike OneSignal.
        permissionRequested = true;
    }
}
