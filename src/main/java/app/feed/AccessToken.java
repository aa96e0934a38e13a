/*
 * Exposes the access_token string from JSON parsed by the base model; setData only delegates
 * upward.
 */
package app.feed;

import com.ralsavia.reader.util.JsonModel;

public class AccessToken extends JsonModel<AccessToken> {


    public String getAccessToken() {
        return getStringForKey("access_token");
    }

    @Override
    public AccessToken setData(String data) {
        return super.setData(data);
    }

}
