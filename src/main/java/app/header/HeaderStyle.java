package app.header;

import com.ralsavia.android.filmtv.R;

/**
 * How a newsstand header looks: its background colour, and the live configuration's key for it.
 */
public class HeaderStyle {

    public int getBackgroundColor() {
        return R.color.primary_background_color_2;
    }

    public int getBackgroundKey() {
        return R.string.key_primary_background_color_2;
    }
}
