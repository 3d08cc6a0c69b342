// Stand-in for Kotlin's Continuation (R8-renamed g5.d_2).
package g5;

public interface d_2 {
}
