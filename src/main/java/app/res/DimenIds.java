package app.res;

import com.ralsavia.android.filmtv.R;

public final class DimenIds {
    /**
     * The small and large margins' dimension resources.
     */
    public static final int marginSmall = R.dimen.margin_small;
    public static final int marginLarge = R.dimen.margin_large;
}
