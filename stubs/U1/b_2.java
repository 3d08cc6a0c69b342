// Stand-in for Play services' Api.AbstractClientBuilder (R8-renamed U1.b_2).
package U1;

public final class b_2 {

    public final int mode;

    public b_2(int mode) {
        this.mode = mode;
    }
}
