// Stand-in for the Google Mobile Ads SDK's loaded interstitial (R8-renamed pa); c is its remote ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import interstitial.FullScreenAd;

import remote.RemoteAdService;

public final class pa extends FullScreenAd {

    public final RemoteAdService c = new RemoteAdService();

    @Override
    public void show(Activity activity) {
        c.show();
    }
}
