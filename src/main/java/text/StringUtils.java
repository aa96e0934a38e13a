package text;

/**
 * Null-safe text checks. The other StringUtils names (app.util, app.text, strings, util) hand on to it.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.isEmpty();
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static boolean isNotBlank(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isBlank(String value) {
        return !isNotBlank(value);
    }

    /** Equal texts, or both null. */
    public static boolean areEqual(CharSequence first, CharSequence second) {
        return first == null ? second == null : second != null && first.toString().equals(second.toString());
    }

    /** The parts between the separators, empty ones kept; null for null. */
    public static String[] split(String value, String separator) {
        return value == null ? null : value.split(java.util.regex.Pattern.quote(separator), -1);
    }
}
