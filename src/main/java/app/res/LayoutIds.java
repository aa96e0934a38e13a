package app.res;

import com.ralsavia.android.filmtv.R;

public final class LayoutIds {
    /**
     * The splash screen's layout resource.
     */
    public static final int layoutMain = R.layout.main;
}
