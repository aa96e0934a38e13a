package common;

/**
 * Null-safe text helpers: see {@link app.text.TextUtils2}, which this name hands on to.
 */
public class TextUtils2 extends app.text.TextUtils2 {
}
