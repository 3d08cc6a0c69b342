// Stand-in for Play services' App Set features (R8-renamed L1.d_2).
package L1;

public final class d_2 {
    public static final P1.d_2 a = new P1.d_2("app_set_id", 1);
    public static final P1.d_2[] b = {a};
}
