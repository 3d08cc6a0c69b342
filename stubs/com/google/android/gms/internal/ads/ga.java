// Stand-in for the Google Mobile Ads SDK's adapter initialisation callback interface (R8-renamed ga).
package com.google.android.gms.internal.ads;

public interface ga {
}
