package remoteconfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import legacy.LegacyConfiguration;

/**
 * The settings that the ad service reads by key: the values of the app's legacy configuration, which AppConfiguration
 * fills from merged.json and its advertising section when it is built.
 */
public class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    private final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The value as text; null when there is none. */
    public String getString(String key) {
        return LegacyConfiguration.getInstance().getString(key);
    }

    /** The value as a number; 0 when there is none. */
    public int getInt(String key) {
        return LegacyConfiguration.getInstance().getInt(key);
    }

    public boolean isLoaded() {
        return LegacyConfiguration.getInstance().isLoaded();
    }

    public void addListener(ConfigListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConfigListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that the values are there; the legacy configuration calls it when it gets them. */
    public void notifyLoaded() {
        for (ConfigListener listener : listeners) {
            listener.onConfigLoaded(this);
        }
    }
}
