// Stand-in for Play services measurement's typed preference (R8-renamed O1_2): type 0 boolean,
// 1 long, 2 string.
package com.google.android.gms.internal.measurement;

import app.ads.StartupManager;

public final class O1_2 {

    public final StartupManager owner;
    public final String key;
    public final Object defaultValue;
    public final int type;

    public O1_2(StartupManager owner, String key, Object defaultValue, int type) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }
}
