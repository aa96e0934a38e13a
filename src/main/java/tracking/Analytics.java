package tracking;

import com.ralsavia.paperlitsp.SPApplication;

import app.feed.DownloadManager;
import core.AppContext;

/**
 * The screens' tracking of their events (sign-in, contact, paywall) and of the signed-in session: see
 * {@link analytics.Analytics}, the app's analytics hub, which this name hands each event on to.
 */
public class Analytics {

    private static analytics.Analytics hub() {
        return ((SPApplication) AppContext.getInstance().getApplicationContext()).getAnalytics();
    }

    public void trackEvent(String event) {
        hub().quadEvent(event, null, null, null);
    }

    public void trackEvent(String category, String action, String label) {
        hub().quadEvent(category, action, label, null);
    }

    /** The session's user, once signed in. */
    public void trackSession(DownloadManager session) {
        DownloadManager.SessionData data = session.readSessionData();
        if (data != null) {
            hub().pairSetting("userId", data.getUserId());
        }
    }

    public void trackBuyClick(String storeProductId, String productKey, String type, String source) {
        hub().quadEvent(type, storeProductId, productKey, source);
    }

    /** A single purchase, the hub's single-purchase event. */
    public void trackPaywallPurchase(String storeProductId, String productKey, String type, long value, String currency,
                                     String source) {
        hub().triplePair(storeProductId, productKey, type, currency, source, String.valueOf(value));
    }

    public void trackBundlePurchase(String storeProductId, String payload, String type, long value, String currency) {
        hub().bundleEvent(storeProductId, payload, type, String.valueOf(value), currency);
    }
}
