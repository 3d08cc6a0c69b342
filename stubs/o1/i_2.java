// Stand-in for the Google Mobile Ads SDK's LoadAdError (R8-renamed o1.i_2).
package o1;

public final class i_2 extends O1.n_2 {

    public i_2(String message) {
        super(message);
    }
}
