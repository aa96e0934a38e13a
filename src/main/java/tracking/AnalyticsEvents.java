package tracking;

/**
 * The analytics events by the name the hub gives them: see {@link analytics.Analytics}, which this name hands on to.
 */
public interface AnalyticsEvents extends analytics.Analytics {
}
