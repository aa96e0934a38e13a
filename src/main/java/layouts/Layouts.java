package layouts;

import com.ralsavia.android.filmtv.R;

/**
 * The layouts that screens name through this holder instead of R.
 */
public final class Layouts {

    public static final int activity_testpurchases_removing = R.layout.activity_testpurchases_removing;

    private Layouts() {
    }
}
