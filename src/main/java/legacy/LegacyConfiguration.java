package legacy;

import org.json.JSONException;
import org.json.JSONObject;

import remoteconfig.RemoteConfig;

/**
 * The flat key/value configuration of the older parts of the app (billing and advertising URLs), filled from
 * merged.json and the sections of AppConfiguration.
 */
public class LegacyConfiguration {

    private static final LegacyConfiguration INSTANCE = new LegacyConfiguration();

    private JSONObject values = new JSONObject();
    private boolean loaded;

    public static LegacyConfiguration getInstance() {
        return INSTANCE;
    }

    public void setConfiguration(String json) throws JSONException {
        values = new JSONObject(json);
        loaded = true;
        RemoteConfig.getInstance().notifyLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The value as text; null when there is none. */
    public String getString(String key) {
        return values.isNull(key) ? null : values.optString(key);
    }

    /** The value as a number; 0 when there is none. */
    public int getInt(String key) {
        return values.optInt(key);
    }
}
