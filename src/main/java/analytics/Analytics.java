package analytics;

import app.feed.DownloadManager;
import logging.Logger;

/**
 * The app's analytics: the screens' events and the signed-in sessions, written to the app's log. The other Analytics
 * names (tracking) hand on to it.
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
}
