/*
 * Runs as a foreground service that shows a silent, ongoing notification on the
 * "media_playback_channel" channel. onStartCommand uses the EXTRA_SOURCE extra to pick the
 * notification's title and the activity it opens. It then posts the notification with
 * startForeground and asks not to be restarted if killed.
 */
package com.Dravolor.afasimushari;

import G.p_2;
import G.q_2;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.os.IBinder;

public class ExampleService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        PendingIntent activity;
        String title;
        // Calling equals on the literal means a missing extra does not throw. Any value other than
        // "FAVORITE", including no value, falls through to MainActivity.
        if ("FAVORITE".equals(intent.getStringExtra("EXTRA_SOURCE"))) {
            // Both branches use request code 0, but their intents target different activities, so
            // they yield separate PendingIntents. FLAG_UPDATE_CURRENT refreshes an existing one in
            // place.
            activity = PendingIntent.getActivity(this, 0, new Intent(this, FavoriteActivity.class),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            title = getString(R.string.favorite_notification);
        } else {
            activity = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            title = getString(R.string.default_notification);
        }
        q_2 builder = new q_2(this, "media_playback_channel");
        builder.e = q_2.b(title);
        builder.f = q_2.b(getString(R.string.file_name));
        Notification notification = builder.v;
        notification.icon = R.drawable.file_ic;
        builder.q = getResources().getColor(R.color.grayColor);
        builder.e(BitmapFactory.decodeResource(getResources(), R.drawable.notification_large_icon));
        notification.sound = null;
        notification.audioStreamType = 0;
        AudioAttributes audioAttributes = p_2.a(p_2.d(p_2.c(p_2.b(), AudioAttributes.CONTENT_TYPE_SONIFICATION), 0));
        builder.v.audioAttributes = audioAttributes;
        builder.c(0);
        builder.g = activity;
        builder.j = 0;
        // Together with the null sound, a pattern holding only a zero keeps the notification from
        // making noise or vibrating.
        notification.vibrate = new long[]{0};
        // The ongoing flag makes the notification stay, so the user cannot swipe it away while the
        // service runs.
        builder.d(Notification.FLAG_ONGOING_EVENT, true);
        // Reusing id 1 on each start replaces the same notification instead of adding another.
        startForeground(1, builder.a());
        return START_NOT_STICKY;
    }
}
