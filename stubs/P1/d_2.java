// Stand-in for Play services' Feature (R8-renamed P1.d_2).
package P1;

public final class d_2 {

    public final String name;
    public final long version;

    public d_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
