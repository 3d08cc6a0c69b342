// Stand-in for the consent SDK's consent update request (R8-renamed U0.r_2). The update succeeds
// while a network is connected: no form is needed and ads may be requested. With no network it
// fails with an internet error.
package U0;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import g2.ConsentUpdateFailureListener;
import g2.ConsentUpdateSuccessListener;
import g2.L_2;
import g2.b_2;

public final class r_2 implements Runnable {

    public final b_2 manager;
    public final Activity activity;
    public final i3.e_2 parameters;
    public final ConsentUpdateSuccessListener success;
    public final ConsentUpdateFailureListener failure;
    public final int mode;
    public final boolean flag;

    public r_2(b_2 manager, Activity activity, i3.e_2 parameters, ConsentUpdateSuccessListener success,
               ConsentUpdateFailureListener failure, int mode, boolean flag) {
        this.manager = manager;
        this.activity = activity;
        this.parameters = parameters;
        this.success = success;
        this.failure = failure;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public void run() {
        NetworkInfo info = ((ConnectivityManager) manager.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            failure.onConsentUpdateFailed(new I0.b_2(2, "No internet connection."));
            return;
        }
        // Parameters, mode and flag go unused; the real SDK fetches the consent state from its
        // server.
        L_2 information = manager.u.a_4();
        synchronized (information.c) {
            information.canRequestAds = true;
        }
        success.handleConsentResult(null);
    }
}
