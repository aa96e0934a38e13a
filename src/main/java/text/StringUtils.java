package text;

/**
 * Null-safe text checks. The other StringUtils names (app.util, app.text, strings, util) hand on to it.
 */
public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotBlank(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
