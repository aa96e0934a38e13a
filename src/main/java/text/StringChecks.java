package text;

/**
 * Text comparisons.
 */
public final class StringChecks {

    private StringChecks() {
    }

    /** Both texts equal, in case or ignoring it; false when either is null. */
    public static boolean matches(String value, String other, boolean caseSensitive) {
        return value != null && other != null && (caseSensitive ? value.equals(other) : value.equalsIgnoreCase(other));
    }
}
