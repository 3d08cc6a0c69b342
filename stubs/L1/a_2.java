// Stand-in for Play services' AppSetIdClient (R8-renamed L1.a_2).
package L1;

public interface a_2 {
    p2.n_2 c();
}
