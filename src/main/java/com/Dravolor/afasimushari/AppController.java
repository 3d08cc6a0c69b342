/*
 * Runs process-wide setup in onCreate. It stores the StartupManager instance, registers a
 * notification channel on Android 8 and later, and starts OneSignal with the app id from
 * resources. It then asks for notification permission and finally constructs AdsApplication with
 * this application.
 */
package com.Dravolor.afasimushari;

import C2.a_2;

import app.ads.AdsApplication;
import app.ads.StartupManager;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import v3.c_2;

public class AppController extends Application {
    /**
     * Static, so each process start assigns it in onCreate to whatever StartupManager.getInstance
     * returns.
     */
    public static StartupManager startupManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        startupManager = StartupManager.getInstance(this);

        // Notification channels exist only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.channel_name);
            String channelDescription = getString(R.string.channel_description);
            NotificationChannel channel = PlaybackChannel.create(channelName);
            channel.setDescription(channelDescription);
            NotificationManager notificationManager = (NotificationManager) a_2.h(this);
            // The channel is registered only when a_2.h(this) yields a non-null manager; otherwise
            // startup goes on without it.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        String appId = getString(R.string.onesignal_app_id); // מפתח ה-APP ID ב-OneSignal
        Intrinsics.checkNotNullParameter(appId, "appId");

        // אתחול OneSignal
        ((com.onesignal.internal.c_2) c_2.a.getValue()).initWithContext(this, appId);

        // הגדרת רמת לוג (Debug) ל-OneSignal
        ((S3.a_2) ((com.onesignal.internal.c_2) c_2.a.getValue()).getDebug()).setLogLevel(R3.c_2.VERBOSE);

        // בקשת הרשאת התראות
        ((com.onesignal.internal.c_2) c_2.a.getValue()).getNotifications().requestPermission(false, new v3.a_2());

        new AdsApplication(this); // אתחול ב-AdsApplication
    }
}
