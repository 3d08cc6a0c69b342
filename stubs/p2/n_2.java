// Stand-in for Play services' Task (R8-renamed p2.n_2).
package p2;

public final class n_2 {
    public boolean complete;
    public Exception exception;
}
