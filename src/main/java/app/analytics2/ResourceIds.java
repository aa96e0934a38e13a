/*
 * Holds a single compile-time integer resource identifier for this package.
 */
package app.analytics2;

public final class ResourceIds {
   public static final int resId = 2131820781;
}
