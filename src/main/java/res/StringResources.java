package res;

import com.ralsavia.android.filmtv.R;

/**
 * String resources that the configuration reads.
 */
public final class StringResources {

    public static final int app_name = R.string.app_name;
    public static final int app_id = R.string.app_id;
    public static final int bundle_id = R.string.bundle_id;
}
