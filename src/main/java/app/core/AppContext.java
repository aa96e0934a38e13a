package app.core;

import androidx.fragment.app.FragmentActivity;

/**
 * The app-wide context under the name the purchase receiver uses: see {@link core.AppContext}.
 */
public final class AppContext {

    private AppContext() {
    }

    public static FragmentActivity getCurrentActivity() {
        return core.AppContext.getInstance().getCurrentActivity();
    }
}
