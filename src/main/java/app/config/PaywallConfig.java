/*
 * Reads paywall settings from a JSON configuration: four display strings held in a nested object,
 * a list of paywall types and an expiration-date flag. setData parses the parent data and then
 * builds the nested strings object from the "strings" value, so the four string getters depend on
 * setData having run first. Paywall types come from the string array that getItemsStringsArray
 * returns, with each name mapped through PaywallType.fromString.
 */
package app.config;

import androidx.annotation.Nullable;

import com.ralsavia.reader.util.JsonConfiguration;

import java.util.ArrayList;

public class PaywallConfig extends JsonConfiguration<PaywallConfig> {
    /**
     * This stays null until setData assigns it. Each setData call replaces it with a new object
     * built from the current "strings" value.
     */
    private PaywallStrings strings;

    public String getLoginTitle() { return strings.getLoginTitle(); }

    public String getLoginDescription() {
        return strings.getLoginDescription();
    }

    public String getRegistrationTitle() {
        return strings.getRegistrationTitle();
    }

    public String getRegistrationDescription() {
        return strings.getRegistrationDescription();
    }

    @Nullable
    public ArrayList<PaywallType> getPaywallTypes() {
        ArrayList<PaywallType> paywallTypes = null;
        String[] paywallTypesStringArray = getItemsStringsArray();
        // A null array gives a null result, not an empty list. Unknown names are dropped, so
        // ["sp_paywall_login","other"] gives [LOGIN].
        if (paywallTypesStringArray != null) {
            paywallTypes = new ArrayList<>(paywallTypesStringArray.length);
            for (String paywall : paywallTypesStringArray) {
                PaywallType paywallType = PaywallType.fromString(paywall);
                if (paywallType != null) {
                    paywallTypes.add(paywallType);
                }
            }
        }
        return paywallTypes;
    }

    boolean isShowsSubscriptionsExpirationDate() {
        // The flag defaults to true when the key is absent. A value of another type, such as a
        // string, raises ClassCastException, which is logged, and the default is kept.
        boolean showsSubscriptionsExpirationDate = true;

        if (hasKey("showsSubscriptionsExpirationDate")) {
            try {
                Object object = getObjectForKey("showsSubscriptionsExpirationDate");
                showsSubscriptionsExpirationDate = (boolean) object;

            } catch (ClassCastException ex) {
                ex.printStackTrace();
            }
        }

        return showsSubscriptionsExpirationDate;
    }

    @Override
    public PaywallConfig setData(String data) {
        PaywallConfig configuration = super.setData(data);
        // The nested string is read from the configuration that the parent setData returned.
        strings = new PaywallStrings().setData(configuration.getStringForKey("strings"));

        return configuration;
    }

    /**
     * The app-side values for the item names in the paywall array.
     */
    public enum PaywallType {
        LOGIN,
        REGISTRATION,
        SUBSCRIPTIONS,
        BUY;

        @Nullable
        public static PaywallType fromString(String paywall) {
            // Names must match exactly, case included. Any other name gives null, which
            // getPaywallTypes filters out.
            switch (paywall) {
                case "sp_paywall_login": {
                    return LOGIN;
                }
                case "sp_paywall_buy": {
                    return BUY;
                }
                case "sp_paywall_registration": {
                    return REGISTRATION;
                }
                case "sp_paywall_subscription": {
                    return SUBSCRIPTIONS;
                }
                default: {
                    return null;
                }
            }
        }
    }

    /**
     * An inner class whose getters read through the outer strings field, the object that setData
     * assigned, rather than through the instance they are called on.
     */
    private class PaywallStrings extends JsonConfiguration<PaywallStrings> {
        /**
         * Key names of the four strings inside the nested "strings" object.
         */
        private String loginTitleKey = "loginTitle";
        private String loginDescriptionKey = "loginDescription";
        private String registrationTitleKey = "registrationTitle";
        private String registrationDescriptionKey = "registrationDescription";

        public String getLoginDescription() {
            return strings.getStringForKey(loginDescriptionKey);
        }

        public String getLoginTitle() {
            return strings.getStringForKey(loginTitleKey);
        }

        public String getRegistrationDescription() {
            return strings.getStringForKey(registrationDescriptionKey);
        }

        public String getRegistrationTitle() {
            return strings.getStringForKey(registrationTitleKey);
        }
    }
}
