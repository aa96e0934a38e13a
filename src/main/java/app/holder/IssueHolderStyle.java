/*
 * Gives issue rows the third primary background pair, colour and key together, in place of the
 * base row style's first pair.
 */
package app.holder;

import com.ralsavia.android.filmtv.R;

/**
 * How an issue's row looks.
 */
public class IssueHolderStyle extends HolderStyle {

    @Override
    public int getBackgroundColor() {
        return R.color.primary_background_color_3;
    }

    @Override
    public int getBackgroundKey() {
        return R.string.key_primary_background_color_3;
    }
}
