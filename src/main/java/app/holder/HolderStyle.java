package app.holder;

import com.ralsavia.android.filmtv.R;

/**
 * How a newsstand row looks: its background colour, and the live configuration's key for it.
 */
public class HolderStyle {

    public int getBackgroundColor() {
        return R.color.primary_background_color_1;
    }

    public int getBackgroundKey() {
        return R.string.key_primary_background_color_1;
    }
}
