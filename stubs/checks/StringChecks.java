// Stand-in for Play services' Preconditions.checkNotEmpty.
package checks;

public final class StringChecks {

    public static String check(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
