// Stand-in for AndroidX's ContextCompat system service lookup (R8-renamed C2.a_2).
package C2;

import android.app.NotificationManager;
import android.content.Context;

public final class a_2 {

    /**
     * This always looks up NotificationManager, unlike ContextCompat.getSystemService, which takes
     * the class.
     */
    public static Object h(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}
