package loader;

/**
 * Told when the app's configuration has been loaded, and when a live update has changed it; each time with the
 * configuration's JSON.
 */
public interface ConfigListener {

    void onConfigLoaded(String config);

    void onConfigUpdated(String config);
}
