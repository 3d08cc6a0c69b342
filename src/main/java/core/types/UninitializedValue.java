package core.types;

/**
 * Marks a lazy value that has not been computed yet.
 */
public final class UninitializedValue {
    /**
     * One shared instance, so a check can compare by reference.
     */
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
