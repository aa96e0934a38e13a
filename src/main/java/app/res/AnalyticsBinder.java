/*
 * Sets the given Analytics on a connection factory's public field, replacing any earlier value.
 */
package app.res;

import analytics.Analytics;

public final class AnalyticsBinder {

    public static void setAnalytics(HttpConnectionFactory factory, Analytics analytics) {
        factory.analytics = analytics;

    }

}
