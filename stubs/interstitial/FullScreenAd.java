// Stand-in for the Google Mobile Ads SDK's InterstitialAd (an ad service, not rebuilt). A load
// succeeds while a network is connected and fails with a network error when none is; the result
// arrives on the main thread. A shown ad reports shown, then dismissed, to its content callback.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.pa;

import request.AdRequestData;

public abstract class FullScreenAd {

    /**
     * Unit id and request go unused; the real SDK loads with both.
     */
    public static void load(Context context, String adUnitId, AdRequestData request, A1.b_2 callback) {
        deliver(context, new pa(), callback);
    }

    public static void deliver(Context context, Object ad, A1.b_2 callback) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connected) {
                callback.d(ad);
            } else {
                callback.b(new o1.i_2("Network error."));
            }
        });
    }

    public abstract void show(Activity activity);
}
