// Stand-in for Kotlin's Lambda base class (R8-renamed p5.j_2).
package p5;

public abstract class j_2 {
}
