package app.text;

/**
 * Null-safe text helpers. common.TextUtils2 hands on to this one.
 */
public class TextUtils2 {

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
