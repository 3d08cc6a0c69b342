// Stand-in for Play services' OnConnectionFailedListener (R8-renamed Q1.k).
package Q1;

public interface k {
}
