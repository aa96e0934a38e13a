package checks;

import logging.Logger;

/**
 * Checks that log what they find and let the caller go on: the callers handle the null themselves.
 */
public final class Checks {

    /** Logs a warning when the value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            Logger.warn("Unexpected null value");
        }
    }

    /** As checkNotNull. */
    public static void check(Object value) {
        checkNotNull(value);
    }
}
