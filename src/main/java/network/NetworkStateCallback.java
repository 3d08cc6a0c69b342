package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;

import app.ads.StartupManager;

/**
 * Watches the network for the ad manager: when a network becomes available and no interstitial
 * is held, one is loaded on the manager's main handler.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final StartupManager manager;
    public final int mode;

    public NetworkStateCallback(StartupManager manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public final void onAvailable(Network network) {
        // m.target must be a Handler, or the cast throws.
        StartupManager m = manager;
        // Skipping when an ad is held keeps it from being replaced on every network change.
        if (!m.isInterstitialLoaded()) {
            ((Handler) m.target).post(m::loadInterstitial);
        }
    }
}
