// Stand-in for the Google Mobile Ads SDK's AppOpenAd (R8-renamed o6; an ad service, not rebuilt).
// It loads as the interstitial stand-in does; b.o is its content callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import interstitial.FullScreenAd;

import request.AdRequestData;

public final class o6 {

    public static final class Content {
        public o1.p_2 o;
    }

    public final Content b = new Content();

    public static void load(Context context, String adUnitId, AdRequestData request, A1.b_2 callback) {
        FullScreenAd.deliver(context, new o6(), callback);
    }

    public void show(Activity activity) {
        // Throws with no callback set; in the real SDK it is optional.
        b.o.e();
        b.o.a();
    }
}
