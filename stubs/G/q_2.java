// Stand-in for AndroidX's NotificationCompat.Builder (R8-renamed G.q_2): the fields and calls that
// ExampleService uses, built into a framework Notification.
package G;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public final class q_2 {

    public final Context context;
    public final String channelId;
    /** Content title. */
    public CharSequence e;
    /** Content text. */
    public CharSequence f;
    /** Content intent. */
    public PendingIntent g;
    /** Priority. */
    public int j;
    /** Accent colour. */
    public int q;
    /** The notification being built: icon, sound, vibration, defaults and flags go straight into it. */
    public final Notification v = new Notification();
    public Bitmap largeIcon;

    public q_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        v.when = System.currentTimeMillis();
    }

    /** Limits a text to 5120 characters. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void e(Bitmap icon) {
        largeIcon = icon;
    }

    public void c(int defaults) {
        v.defaults = defaults;
    }

    public void d(int flag, boolean on) {
        v.flags = on ? v.flags | flag : v.flags & ~flag;
    }

    public Notification a() {
        Notification n = new Notification.Builder(context, channelId)
                .setWhen(v.when)
                .setSmallIcon(v.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setLargeIcon(largeIcon)
                .setColor(q)
                .setPriority(j)
                .setDefaults(v.defaults)
                .setVibrate(v.vibrate)
                .setSound(v.sound, v.audioAttributes)
                .build();
        n.flags |= v.flags;
        return n;
    }
}
