// Stand-in for Kotlin's Function0 (R8-renamed o5.a_2).
package o5;

public interface a_2 {
    Object invoke();
}
