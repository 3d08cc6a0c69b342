/*
 * Holds no state; the marker constructor ignores its argument and delegates to the private
 * no-argument constructor.
 */
package util.internal;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UtilityHolder {
    public UtilityHolder(DefaultConstructorMarker marker) {
        this();
    }

    private UtilityHolder() {
    }
}
