package app.template7shared;

import com.ralsavia.android.filmtv.R;

import app.holder.IssueHolderStyle;

/**
 * How an issue's row looks on the template 7 newsstands (A and B).
 */
public class Template7IssueHolderStyle extends IssueHolderStyle {

    @Override
    public int getBackgroundColor() {
        return R.color.secondary_background_color_2;
    }

    @Override
    public int getBackgroundKey() {
        return R.string.key_secondary_background_color_2;
    }
}
