// Stand-in for the Google Mobile Ads SDK's MobileAds (an ad service, not rebuilt): initialising
// reports completion on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    public static void a(Context context, t1.b_2 listener) {
        new Handler(Looper.getMainLooper()).post(listener::a);
    }
}
