package com.Dravolor.afasimushari;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the playback notification channel.
 */
public final class PlaybackChannel {

    /**
     * The channel ExampleService posts to, at low importance, without sound or vibration.
     */
    public static NotificationChannel create(String name) {
        // NotificationChannel exists only from API 26. Posts refer to the channel by this id.
        NotificationChannel channel = new NotificationChannel("media_playback_channel", name,
                NotificationManager.IMPORTANCE_LOW);
        // Null sound and attributes make the channel silent.
        channel.setSound(null, null);
        channel.enableVibration(false);
        return channel;
    }
}
