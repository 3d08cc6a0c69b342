// Stand-in for Play services' Api.ApiOptions (R8-renamed Q1.b_2); a is NO_OPTIONS.
package Q1;

public final class b_2 {
    public static final b_2 a = new b_2();
}
