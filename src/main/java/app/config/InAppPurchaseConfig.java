/*
 * Reads the in-app purchase section of the configuration: endpoint URLs for bundles, consumptions,
 * subscriptions and receipt checks, plus the bundle and subscription flags.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfig;

class InAppPurchaseConfig extends JsonConfig<InAppPurchaseConfig> {

    /**
     * Returns the boxed Boolean from getBooleanForKey unchanged.
     */
    public Boolean isBundlesEnabled() {
        return getBooleanForKey("bundlesEnabled");
    }

    public String getProductBundlesUrl() {
        return getStringForKey("productBundlesUrl");
    }

    public String getRegisterConsumptionsUrl() {
        return getStringForKey("registerConsumptionsUrl");
    }

    public String getSubscriptionsUrl() {
        return getStringForKey("subscriptionsUrl");
    }

    public String getVerifyReceiptUrl() {
        return getStringForKey("verifyReceiptUrl");
    }

    public Boolean isSubscriptionsEnabled() {
        return getBooleanForKey("subscriptionsEnabled");
    }
}
