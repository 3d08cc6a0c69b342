// Stand-in for Kotlin's DefaultConstructorMarker (R8-renamed p5.f_2).
package p5;

public final class f_2 {
}
