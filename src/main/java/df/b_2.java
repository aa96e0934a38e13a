package df;

/**
 * The app graph's null check for what a provide method returns.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * Returns value, or throws NullPointerException with message when it is null.
     */
    public static <T> T c(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
