package legacy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flat key/value configuration of the older parts of the app (billing and advertising URLs), filled from
 * merged.json and the sections of AppConfiguration.
 */
public class LegacyConfiguration {

    private static final LegacyConfiguration INSTANCE = new LegacyConfiguration();

    private JSONObject values = new JSONObject();

    public static LegacyConfiguration getInstance() {
        return INSTANCE;
    }

    public void setConfiguration(String json) throws JSONException {
        values = new JSONObject(json);
    }
}
