package util.internal;

import p5.f_2;

public final class UtilityHolder {
    /**
     * This constructor only forwards to the private one; the argument is ignored.
     */
    public UtilityHolder(f_2 marker) {
        this();
    }

    private UtilityHolder() {
    }
}
