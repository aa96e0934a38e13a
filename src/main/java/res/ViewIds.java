package res;

import com.ralsavia.android.filmtv.R;

/**
 * View ids that the ad service looks up in the screens.
 */
public final class ViewIds {

    public static final int bannerContainer = R.id.bannerContainer;
}
