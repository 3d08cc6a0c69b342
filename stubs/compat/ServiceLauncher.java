// Stand-in for AndroidX's ContextCompat.startForegroundService.
package compat;

import android.content.Context;
import android.content.Intent;

public final class ServiceLauncher {

    public static void startForeground(Context context, Intent intent) {
        // Unlike ContextCompat, which calls startService below API 26, this stub always calls
        // startForegroundService.
        context.startForegroundService(intent);
    }
}
