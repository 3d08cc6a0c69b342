// Stand-in for Play services' Api (R8-renamed Q1.e_2).
package Q1;

public final class e_2 {

    public final String name;
    public final U1.b_2 clientBuilder;
    public final d_2 clientKey;

    public e_2(String name, U1.b_2 clientBuilder, d_2 clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
