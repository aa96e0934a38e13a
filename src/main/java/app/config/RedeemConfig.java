/*
 * Reads redeem settings from a JSON configuration. The promo type lives in a field that starts as
 * DEFAULT, and only setType changes it.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

public class RedeemConfig extends JsonConfiguration<RedeemConfig> {
    public PromoType type = PromoType.DEFAULT;

    public PromoType getType() {
        return type;
    }

    public Boolean isOnlyForLoggedUser() {
        return getBooleanForKey("onlyForLoggedUser");
    }

    public String getRedeemUrl() {
        return getStringForKey("redeemUrl");
    }

    public void setType(PromoType type) {
        this.type = type;
    }
}
