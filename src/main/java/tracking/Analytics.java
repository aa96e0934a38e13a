package tracking;

/**
 * The app's analytics under another name: see {@link analytics.Analytics}, which this name hands on to.
 */
public class Analytics extends analytics.Analytics {
}
