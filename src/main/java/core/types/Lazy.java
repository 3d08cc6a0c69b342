package core.types;

/**
 * A value that is computed when it is first read.
 */
public interface Lazy {
    /**
     * Returns Object, so callers cast to the type they expect.
     */
    Object getValue();
}
