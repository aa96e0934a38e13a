/*
 * Reads social login settings, and setData builds nested Facebook and Google configurations from
 * their keys when those keys are present. getFacebook returns the Facebook "clientId" and
 * getGoogle returns the Google client secret.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

public class SocialLoginConfig extends JsonConfiguration<SocialLoginConfig> {
    /**
     * Both stay null when setData finds no matching key, so each getter needs its key to have been
     * present in the data.
     */
    private FacebookConfig facebook;
    private GoogleLoginConfig google;

    public String getFacebook() {
        return facebook.getStringForKey("clientId");
    }

    public String getClientIdAndroid() {
        return getStringForKey("clientIdAndroid");
    }

    public String getDescriptionLogout() {
        return getStringForKey("descriptionLogout");
    }

    public String getGoogle() {
        return google.getClientSecret();
    }

    @Override
    public SocialLoginConfig setData(String data) {
        SocialLoginConfig socialLogin = super.setData(data);

        if (hasKey("facebook")) {
            facebook = new FacebookConfig().setData(getStringForKey("facebook"));
        }

        if (hasKey("google")) {
            google = new GoogleLoginConfig().setData(getStringForKey("google"));
        }

        return socialLogin;
    }
}
