package app.template7;

import com.ralsavia.android.filmtv.R;

import app.holder.ItemHolderStyle;

/**
 * How an item's row looks on the template 7 newsstand.
 */
public class Template7HolderStyle extends ItemHolderStyle {

    @Override
    public int getBackgroundColor() {
        return R.color.secondary_background_color_1;
    }

    @Override
    public int getBackgroundKey() {
        return R.string.key_secondary_background_color_1;
    }
}
