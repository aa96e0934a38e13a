package format;

/**
 * Reads a value as analytics sends it: an amount such as "4,99 €" as its number, "4.99".
 */
public final class ValueParser {

    private ValueParser() {
    }

    /** The digits, sign and decimal point of the value, a decimal comma read as a point; null for null. */
    public static String parse(String value) {
        return value == null ? null : value.replaceAll("[^0-9.,-]", "").replace(',', '.');
    }
}
