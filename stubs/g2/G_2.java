// Stand-in for the consent SDK's holder of the consent information (R8-renamed g2.G_2).
package g2;

public final class G_2 {

    public final L_2 information;

    public G_2(L_2 information) {
        this.information = information;
    }

    public L_2 a_4() {
        return information;
    }
}
