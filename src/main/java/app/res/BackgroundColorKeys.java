package app.res;

/**
 * The theme's background colours (ARGB), from the lightest shade to the darkest, then two accents.
 */
public final class BackgroundColorKeys {

    public static final int firstShade = 0xFFFFFFFF;
    public static final int secondShade = 0xFFF2F2F2;
    public static final int thirdShade = 0xFFE0E0E0;
    public static final int fourthShade = 0xFFC8C8C8;
    public static final int fifthShade = 0xFFA8A8A8;
    public static final int sixthShade = 0xFF888888;
    public static final int seventhShade = 0xFF686868;
    public static final int eighthShade = 0xFF484848;
    public static final int ninthShade = 0xFF282828;
    public static final int tenthShade = 0xFF000000;
    public static final int firstAccent = 0xFF1565C0;
    public static final int secondAccent = 0xFFEF6C00;
}
