// Stand-in for the consent SDK's (User Messaging Platform) internal manager (R8-renamed g2.b_2):
// u holds the consent information, q runs the update requests.
package g2;

import android.content.Context;

public final class b_2 {

    public static b_2 instance;

    public final Context context;
    public final G_2 u;
    public final s_2 q = new s_2();

    public b_2(Context context) {
        this.context = context;
        this.u = new G_2(new L_2(this));
    }

    /**
     * One manager per application. Robolectric gives each test a new Application, which gets a new
     * manager.
     */
    public static synchronized b_2 c(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new b_2(application);
        }
        return instance;
    }
}
