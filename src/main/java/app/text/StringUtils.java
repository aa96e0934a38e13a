package app.text;

/**
 * Null-safe text checks: see {@link text.StringUtils}, which this name hands on to.
 */
public class StringUtils extends text.StringUtils {
}
