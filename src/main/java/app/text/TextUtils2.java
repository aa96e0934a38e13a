package app.text;

public class TextUtils2 {

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
