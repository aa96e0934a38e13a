package tracking;

/**
 * The analytics hub's tracker under the name the injector uses: see {@link app.analytics3.AnalyticsTracker}.
 */
public interface AnalyticsTracker extends app.analytics3.AnalyticsTracker {
}
