package app.res;

public final class LayoutIds {
    /**
     * Plain int constant; code using it receives this exact value, unchanged at runtime.
     */
    public static final int layoutMain= 2131558401;
}
