// Stand-in for the push SDK's (OneSignal) SDK object (R8-renamed com.onesignal.internal.c_2; a push
// service, not rebuilt): it keeps the context and app id it was started with.
package com.onesignal.internal;

import android.content.Context;

public final class c_2 {

    public Context context;
    public String appId;
    public final S3.a_2 debug = new S3.a_2();
    public final NotificationsManager notifications = new NotificationsManager();

    public void initWithContext(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public Object getDebug() {
        return debug;
    }

    public NotificationsManager getNotifications() {
        return notifications;
    }
}
