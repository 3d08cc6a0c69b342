// Stand-in for the Google Mobile Ads SDK's adapter initialisation tracker (R8-renamed Jl).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class Jl {

    public final AdapterLog l = new AdapterLog();
    public final AdapterLog o = new AdapterLog();
    public final Dr p = new Dr();
    /** Adapter name to "ready" or the failure's description. */
    public final HashMap<String, String> statuses = new HashMap<>();

    public void d(String adapter, int latencyMillis, String description, boolean ready) {
        statuses.put(adapter, ready ? "ready" : description);
    }
}
