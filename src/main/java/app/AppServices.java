package app;

import java.util.Locale;

import app.config.AppConfiguration;

/**
 * What the app's parts share without being handed it: the configuration, which the app's graph sets at start, and
 * the locale settings, the device's.
 */
public final class AppServices {

    private static AppConfiguration configuration;

    public static void init(AppConfiguration appConfiguration) {
        configuration = appConfiguration;
    }

    public static AppConfiguration getConfiguration() {
        return configuration;
    }

    public static Locale getLocaleSettings() {
        return Locale.getDefault();
    }
}
