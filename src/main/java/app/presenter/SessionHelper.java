package app.presenter;

import android.content.Context;

import app.config.AppConfiguration;
import app.navigation.Navigator;

/**
 * A session helper of the larger app that SessionHelperFactory makes; it keeps what it is given.
 */
public class SessionHelper {

    private final Context context;
    private final AppConfiguration configuration;
    private final Navigator navigator;

    public SessionHelper(Context context, AppConfiguration configuration, Navigator navigator) {
        this.context = context;
        this.configuration = configuration;
        this.navigator = navigator;
    }
}
