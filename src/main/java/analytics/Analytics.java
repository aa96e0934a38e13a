package analytics;

import logging.Logger;

/**
 * The app's analytics: the screens' events, written to the app's log. The other Analytics names (tracking) hand on
 * to it.
 */
public class Analytics {

    public void trackEvent(String category, String action, String label) {
        Logger.info("Analytics event: " + category + " / " + action + " / " + label);
    }
}
