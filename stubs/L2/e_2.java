// Stand-in for Play services' TaskApiCall and its builder (R8-renamed L2.e_2): e the features, d the
// remote call, b whether missing features resolve themselves, c the method key.
package L2;

public final class e_2 {

    public Object e;
    public Object d;
    public boolean b;
    public int c;

    public e_2() {
    }

    public e_2(e_2 builder, P1.d_2[] features, boolean autoResolve, int methodKey) {
        this.d = builder.d;
        this.e = features;
        this.b = autoResolve;
        this.c = methodKey;
    }
}
