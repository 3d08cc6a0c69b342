// Stand-in for the Google Mobile Ads SDK's response info tracker (R8-renamed Dr).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class Dr {

    public final ArrayList<Object> infos = new ArrayList<>();

    public void b(Object info) {
        infos.add(info);
    }
}
