// Stand-in for the Google Mobile Ads SDK's error logger (R8-renamed H5.b_2).
package H5;

import android.util.Log;

public final class b_2 {

    public static void n(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
