/*
 * Connects to the App Set service by naming its start action and interface descriptor. Once bound,
 * p() turns the IBinder into an AppSetBinderProxy.
 */
package appset;

import Q1.j_2;
import Q1.k;

import S1.i_2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import p.j1_2;

public final class AppSetClient extends i_2 {
    public AppSetClient(Context context, Looper looper, int serviceId, j1_2 settings, j_2 connectionCallbacks, k connectionFailedListener) {
        super(context, looper, serviceId, settings, connectionCallbacks, connectionFailedListener);
    }

    // Minimum Google Play services version this client needs
    @Override
    public final int d() {
        // This is the same value that AppSetApiClient.c() checks before it submits a request.
        return 212800000;
    }

    @Override
    public final IInterface p(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        // A binder in this process may already answer the descriptor with an AppSetBinderProxy,
        // and that proxy is then reused instead of being wrapped again.
        if (queryLocalInterface instanceof AppSetBinderProxy) {
            return (AppSetBinderProxy) queryLocalInterface;
        }
        return new AppSetBinderProxy(iBinder);
    }

    @Override
    public final P1.d_2[] r() {
        return L1.d_2.b;
    }

    @Override
    public final String v() {
        // This must match the descriptor that p() queries, or a local implementation would never
        // be found.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String w() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean x() {
        return true;
    }
}
