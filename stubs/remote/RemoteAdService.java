// Stand-in for the Google Mobile Ads SDK's remote interstitial: it holds the content callback
// proxy and reports shown, then dismissed, through it.
package remote;

import android.os.RemoteException;

public final class RemoteAdService {

    public CallbackProxy callback;

    public void setCallback(CallbackProxy callback) throws RemoteException {
        this.callback = callback;
    }

    public void show() {
        if (callback != null) {
            callback.shown();
            callback.dismissed();
        }
    }
}
