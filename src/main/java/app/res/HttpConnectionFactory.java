package app.res;

import analytics.Analytics;

/**
 * The connection factory of the larger app that AnalyticsBinder hands the analytics to.
 */
public class HttpConnectionFactory {

    public Analytics analytics;
}
