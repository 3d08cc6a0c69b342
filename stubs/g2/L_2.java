// Stand-in for the consent SDK's ConsentInformation (R8-renamed g2.L_2): b is its manager, c the
// lock, d set while an update is requested, a() whether ads may be requested.
package g2;

public final class L_2 {

    public final b_2 b;
    public final Object c = new Object();
    public boolean d;
    public boolean canRequestAds;

    public L_2(b_2 manager) {
        this.b = manager;
    }

    public boolean a() {
        synchronized (c) {
            return canRequestAds;
        }
    }
}
