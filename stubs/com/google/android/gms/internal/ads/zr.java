// Stand-in for the Google Mobile Ads SDK's adapter response info builder (R8-renamed zr).
package com.google.android.gms.internal.ads;

public final class zr {

    public String error;
    public boolean success;

    public void u(String error) {
        this.error = error;
    }

    public void K(boolean success) {
        this.success = success;
    }

    /** The info built so far. */
    public String l() {
        return success ? "success" : "error: " + error;
    }
}
