// Stand-in for Play services' GoogleApi (R8-renamed Q1.h). With no Play services to reach, a
// submitted call is kept in submitted and its task stays pending.
package Q1;

import android.content.Context;

import p2.n_2;

public abstract class h {

    public final Context appContext;
    public final e_2 api;
    public final b_2 options;
    public final g_2 settings;
    public L2.e_2 submitted;

    public h(Context context, e_2 api, b_2 options, g_2 settings) {
        this.appContext = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Submits a call; method 0 reads. */
    public final n_2 b(int method, L2.e_2 call) {
        // The method is ignored and only the latest call is kept, whereas GoogleApi runs each
        // call.
        submitted = call;
        return new n_2();
    }
}
