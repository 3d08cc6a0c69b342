// Stand-in for the push SDK's continuation of the permission request (R8-renamed v3.a_2).
package v3;

public final class a_2 implements g5.d_2 {
}
