// Stand-in for the Google Mobile Ads SDK's AdError (R8-renamed O1.n_2); c is its message.
package O1;

public class n_2 {

    public final String c;

    public n_2(String message) {
        this.c = message;
    }
}
