package core;

import com.ralsavia.reader.util.Configuration;

import org.json.JSONObject;

/**
 * The device and app values that URL placeholders stand for (deviceId, model, language...), one set for the app:
 * see {@link Configuration}, which this name hands on to.
 */
public class JsonConfig extends Configuration<JsonConfig> {

    private static final JsonConfig instance = new JsonConfig();

    public static JsonConfig getInstance() {
        return instance;
    }

    public JSONObject getRootObject() {
        return getDataAsJsonObject();
    }

    /** The value under the key as text; null when there is none. */
    public static String getValue(JSONObject root, String key) {
        return root.isNull(key) ? null : root.optString(key);
    }
}
