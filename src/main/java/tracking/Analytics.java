package tracking;

import logging.Logger;

/**
 * The app's event tracking, as the paywall reports its events: each event is written to the app's log.
 */
public class Analytics {

    public void trackEvent(String category, String action, String label) {
        Logger.info("Event " + category + " / " + action + " / " + label);
    }

    public void trackBuyClick(String storeProductId, String productKey, String type, String source) {
        Logger.info("Buy click " + storeProductId + " (" + productKey + ", " + type + ") from " + source);
    }

    public void trackPaywallPurchase(String storeProductId, String productKey, String type, long value, String currency,
                                     String source) {
        Logger.info("Paywall purchase " + storeProductId + " (" + productKey + ", " + type + ") " + value + " " + currency
                + " from " + source);
    }

    public void trackBundlePurchase(String storeProductId, String payload, String type, long value, String currency) {
        Logger.info("Bundle purchase " + storeProductId + " (" + payload + ", " + type + ") " + value + " " + currency);
    }
}
