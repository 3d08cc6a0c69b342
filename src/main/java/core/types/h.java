package core.types;

/**
 * Marks a lazy value that has not been computed yet.
 */
public final class h {
    public static final h a = new h();
}
