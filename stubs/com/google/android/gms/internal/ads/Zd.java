// Stand-in for the Google Mobile Ads SDK's settable result (R8-renamed Zd).
package com.google.android.gms.internal.ads;

public final class Zd {

    public Object value;

    public void b(Object result) {
        value = result;
    }
}
