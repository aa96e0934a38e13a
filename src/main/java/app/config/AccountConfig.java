/*
 * Parses the account-login section of the configuration. On setData it builds one LoginConfig for
 * each entry of the "forms" array, copies the shared "oauth" client id and redirect URL into each
 * entry first, and indexes the results by form type. Callers then look up forms by that type, read
 * the enabled login types and read the account endpoint URLs straight from the JSON. The form map
 * is filled only inside setData, so lookups find nothing before it has run.
 */
package app.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ralsavia.reader.util.JsonConfig;

import app.util.StringUtils;

public class AccountConfig extends JsonConfig<AccountConfig> {

    /**
     * Form configs keyed by LoginConfig.getType(). A later form with the same type replaces the
     * earlier one, and entries from a previous setData call are kept, because the map is only
     * created in the constructor.
     */
    private Map<String, LoginConfig> formsByKey;

    public AccountConfig() {
        formsByKey = new HashMap<>();
    }

    @Override
    public AccountConfig setData(String data) {
        // The parent must parse first, since every getObjectForKey call below reads the data it
        // has just stored.
        AccountConfig ret = super.setData(data);

        Object formsObject = getObjectForKey("forms");

        // Forms are loaded only when "forms" holds a JSON array; any other value leaves the map
        // unchanged.
        if (formsObject != null && !StringUtils.isEmpty(formsObject.toString()) && formsObject instanceof JSONArray) {
            JSONArray formsArray = (JSONArray) formsObject;
            JSONObject oauthItem = null;
            Object oauthItemObject = getObjectForKey("oauth");
            if (oauthItemObject != null && !StringUtils.isEmpty(oauthItemObject.toString()) && oauthItemObject instanceof JSONObject) {
                oauthItem = (JSONObject) oauthItemObject;
            }

            for (int i = 0; i < formsArray.length(); i++) {
                try {
                    JSONObject loginJson = formsArray.getJSONObject(i);
                    if (oauthItem != null) {
                        // JSONObject.get throws when the oauth object lacks either key. The catch
                        // below then drops this whole form, not just its OAuth fields, because the
                        // LoginConfig is never built.
                        loginJson.put("clientIdAndroid", oauthItem.get("clientIdAndroid"));
                        loginJson.put("redirectUrl", oauthItem.get("redirectUrl"));
                    }
                    LoginConfig loginConfig = new LoginConfig().setData(loginJson.toString());
                    formsByKey.put(loginConfig.getType(), loginConfig);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    public String getDeletionRequestUrl() {
        return getStringForKey("deletionRequestUrl");

    }

    public String getDeletionWarningText() {
        return getStringForKey("deletionWarningText");
    }

    @Override
    public boolean isEnabled() {
        // True only when at least one entry of "enabledTypes" could be read; the forms map plays
        // no part in this.
        return getEnabledTypes().size() > 0;
    }

    public String getFormText(String key) {
        LoginConfig config = getForm(key);
        return config != null ? config.getDescriptionLogout() : "";
    }

    public LoginConfig getForm(String formKey) {
        return formsByKey.get(formKey);
    }

    public List<String> getEnabledTypes() {
        List<String> enabledTypes = new ArrayList<>();
        Object enabledObject = getObjectForKey("enabledTypes");
        if (enabledObject != null && !StringUtils.isEmpty(enabledObject.toString()) && enabledObject instanceof JSONArray) {
            JSONArray typesArray = (JSONArray) enabledObject;
            for (int i = 0; i < typesArray.length(); i++) {
                try {
                    enabledTypes.add(typesArray.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return enabledTypes;
    }

    public String getLoginUrl() {
        return getStringForKey("loginUrl");
    }

    public String getLogoutUrl() {
        return getStringForKey("logoutUrl");
    }

    public String getOtpUrl() {
        return getStringForKey("otpUrl");
    }

    public String getSyncUrl() {
        return getStringForKey("syncUrl");
    }

    public String getTransactionsUrl() {
        return getStringForKey("transactionsUrl");
    }

}
