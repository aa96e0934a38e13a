package settings;

import com.ralsavia.reader.util.Configuration;

import org.json.JSONException;

/**
 * The device's values (deviceId, model, systemName...) as DeviceInfo reads them: see {@link Configuration}, which
 * this name hands on to.
 */
public class JsonConfig extends Configuration<JsonConfig> {

    /** @throws JSONException when the key has no value */
    public String getString(String key) throws JSONException {
        return getDataAsJsonObject().getString(key);
    }
}
