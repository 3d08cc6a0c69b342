// Stand-in for Play services' GoogleApiAvailabilityLight (R8-renamed P1.f_2).
package P1;

import android.content.Context;
import android.content.pm.PackageManager;

public class f_2 {

    /** 0 when Play services is installed at the version or newer, 2 when older, 1 when missing. */
    public int d(Context context, int minVersion) {
        try {
            long version = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
            return version >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
