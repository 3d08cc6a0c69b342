// Stand-in for the Google Mobile Ads SDK's adapter initialisation event logs (the types of Jl.l and Jl.o).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class AdapterLog {

    public final ArrayList<String> events = new ArrayList<>();

    public void a(String adapter, String event) {
        events.add(adapter + ":" + event);
    }

    public void c(String adapter) {
        events.add(adapter + ":done");
    }

    public void d0(String adapter) {
        events.add(adapter + ":done");
    }
}
