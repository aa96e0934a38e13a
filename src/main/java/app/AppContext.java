package app;

import android.content.Context;

/**
 * The app's context under another name: see {@link core.AppContext}, which this name hands on to.
 */
public final class AppContext {

    private AppContext() {
    }

    public static Context getInstance() {
        return core.AppContext.getInstance().getApplicationContext();
    }
}
