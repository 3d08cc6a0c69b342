/*
 * Gives callers an App Set client: the static block builds the "AppSet.API" descriptor once for
 * the superclass, and c() either submits a request through b(0, ...) or returns an already
 * completed result carrying Status code 17.
 */
package appset;

import Q1.h;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import p2.n_2;

public final class AppSetApiClient extends h implements L1.a_2 {

    public static final Q1.e_2 API;

    public final P1.f_2 availability;

    public final Context context;

    static {
        Q1.d_2 clientKey = new Q1.d_2();
        U1.b_2 clientBuilder = new U1.b_2(1);
        API = new Q1.e_2("AppSet.API", clientBuilder, clientKey);
    }

    public AppSetApiClient(Context context, P1.f_2 availability) {
        super(context, API, Q1.b_2.a, Q1.g_2.b);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final n_2 c() {
        // Only call the service when a recent enough Play services version is available
        if (this.availability.d(this.context, 212800000) == 0) {
            L2.e_2 builder = new L2.e_2();
            builder.e = new P1.d_2[]{L1.d_2.a};
            builder.d = new i3.e_2(this);
            builder.b = false;
            builder.c = 27601;
            return b(0, new L2.e_2(builder, (P1.d_2[]) builder.e, builder.b, builder.c));
        }
        // Reached when the check at version 212800000 returns anything but 0, so nothing is
        // submitted.
        return a2.g_2.l(new Q1.f_2(new Status(17, null, null, null)));
    }
}
