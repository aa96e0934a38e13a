package core;

import org.json.JSONObject;

/**
 * The device and app values that URL placeholders stand for (deviceId, model, language...), one set for the app,
 * the same that DeviceInfo reads through {@link settings.JsonConfig}.
 */
public class JsonConfig extends settings.JsonConfig {

    private static final JsonConfig instance = new json.JsonConfig();

    public static JsonConfig getInstance() {
        return instance;
    }

    public JSONObject getRootObject() {
        return getDataAsJsonObject();
    }

    public void remove(String key) {
        getRootObject().remove(key);
    }

    /** The value under the key as text; null when there is none. */
    public static String getValue(JSONObject root, String key) {
        return root.isNull(key) ? null : root.optString(key);
    }
}
