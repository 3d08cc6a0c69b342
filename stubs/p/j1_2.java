// Stand-in for Play services' ClientSettings (R8-renamed p.j1_2).
package p;

public final class j1_2 {
}
