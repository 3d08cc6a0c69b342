// Stand-in for Play services' Api.ClientKey (R8-renamed Q1.d_2).
package Q1;

public final class d_2 {
}
