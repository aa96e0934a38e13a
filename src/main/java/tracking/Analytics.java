package tracking;

import app.feed.DownloadManager;
import logging.Logger;

/**
 * The screens' tracking of their events (sign-in, contact, paywall) and of the signed-in session, written to the app's
 * log.
 */
public class Analytics {

    public void trackEvent(String event) {
        Logger.info("Analytics event: " + event);
    }

    public void trackEvent(String category, String action, String label) {
        Logger.info("Analytics event: " + category + " / " + action + " / " + label);
    }

    /** The session's user, once signed in. */
    public void trackSession(DownloadManager session) {
        DownloadManager.SessionData data = session.readSessionData();
        Logger.info("Analytics session: " + (data == null ? "none" : data.getUserId()));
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
