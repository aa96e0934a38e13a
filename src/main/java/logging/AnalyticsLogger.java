package logging;

/**
 * The analytics' log: see {@link Logger}, which this name hands on to.
 */
public class AnalyticsLogger extends Logger {
}
