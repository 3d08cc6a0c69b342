// Stand-in for Play services' GmsClient (R8-renamed S1.i_2); the subclass names the service.
package S1;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class i_2 {

    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final p.j1_2 settings;
    public final Q1.j_2 connectionCallbacks;
    public final Q1.k connectionFailedListener;

    public i_2(Context context, Looper looper, int serviceId, p.j1_2 settings, Q1.j_2 connectionCallbacks,
               Q1.k connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /** Minimum Play services version. */
    public abstract int d();

    /** The service interface over a binder. */
    public abstract IInterface p(IBinder binder);

    /** The API's features. */
    public abstract P1.d_2[] r();

    /** The service descriptor. */
    public abstract String v();

    /** The action that starts the service. */
    public abstract String w();

    /** Whether client telemetry is used. */
    public abstract boolean x();
}
