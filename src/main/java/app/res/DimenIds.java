package app.res;

public final class DimenIds {
    /**
     * Plain int constants; readers get exactly these values, so keep them in step with the
     * resource ids.
     */
    public static final int marginSmall = 2131165271;
    public static final int marginLarge = 2131165277;
}
