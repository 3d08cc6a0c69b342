// Stand-in for AndroidX's GravityCompat: the END constant.
package androidx.core.view;

import android.view.Gravity;

public final class GravityCompat {
    public static final int END = Gravity.END;
}
