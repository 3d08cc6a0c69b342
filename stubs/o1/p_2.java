// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (R8-renamed o1.p_2).
package o1;

public abstract class p_2 {

    /** The ad was dismissed. */
    public abstract void a();

    /** The ad failed to show. */
    public abstract void c(O1.n_2 error);

    /** The ad showed. */
    public abstract void e();
}
