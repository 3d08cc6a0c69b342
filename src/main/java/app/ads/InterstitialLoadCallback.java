/*
 * Result handler for an interstitial load: a success stores the FullScreenAd in the
 * StartupManager's value, and a failure sets value to null; both log under tag d.
 */
package app.ads;

import android.util.Log;

import interstitial.FullScreenAd;
import A1.b_2;
import o1.i_2;

public final class InterstitialLoadCallback extends b_2 {
    
    public final StartupManager owner;
    
    public InterstitialLoadCallback(StartupManager owner) {
        this.owner = owner;
    }
    
    @Override
    public final void d(Object loadedAd) {
        FullScreenAd ad = (FullScreenAd) loadedAd;
        owner.value = ad;
        Log.d("d", "Interstitial ad loaded.");
    }
    
    @Override
    public final void b(i_2 loadError) {
        owner.value = null;
        Log.e("d", "Failed to load interstitial ad: " + loadError.c);
    }
}
