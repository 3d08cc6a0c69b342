// Stand-in for Play services' ConnectionCallbacks (R8-renamed Q1.j_2).
package Q1;

public interface j_2 {
}
