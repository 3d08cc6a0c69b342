// Stand-in for Play services' GoogleApi.Settings (R8-renamed Q1.g_2); b is the default.
package Q1;

public final class g_2 {
    public static final g_2 b = new g_2();
}
