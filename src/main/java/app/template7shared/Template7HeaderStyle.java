package app.template7shared;

import com.ralsavia.android.filmtv.R;

import app.header.HeaderStyle;

/**
 * How a header looks on the template 7 newsstands (A and B).
 */
public class Template7HeaderStyle extends HeaderStyle {

    @Override
    public int getBackgroundColor() {
        return R.color.secondary_background_color_2;
    }

    @Override
    public int getBackgroundKey() {
        return R.string.key_secondary_background_color_2;
    }
}
