// Stand-in for the Google Mobile Ads SDK's ad load callback (R8-renamed A1.b_2).
package A1;

public abstract class b_2 {

    /** The ad loaded. */
    public abstract void d(Object ad);

    /** The load failed. */
    public abstract void b(o1.i_2 error);
}
