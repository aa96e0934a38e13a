package app.analytics2;

import messages.AnalyticsMessage;

/**
 * A router interface for Analytics actions.
 */
public interface AnalyticsBridge {
    /**
     * Called from the AnalyticsHub constructor, before the hub reads its configuration.
     */
    public void bindHub(AnalyticsHub hub);

    public void onEvent(AnalyticsMessage event);
}
