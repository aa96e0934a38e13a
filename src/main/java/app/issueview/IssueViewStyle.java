package app.issueview;

import com.ralsavia.android.filmtv.R;

/**
 * How an issue's view looks: its background colour, and the live configuration's key for it.
 */
public class IssueViewStyle {

    public int getBackgroundColor() {
        return R.color.primary_background_color_3;
    }

    public int getBackgroundKey() {
        return R.string.key_primary_background_color_3;
    }
}
