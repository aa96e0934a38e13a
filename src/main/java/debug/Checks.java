package debug;

/**
 * Checks that log what they find and let the caller go on: see {@link checks.Checks}.
 */
public final class Checks {

    /** Logs a warning when the value is null. */
    public static void verify(Object value) {
        checks.Checks.checkNotNull(value);
    }
}
