package messages;

/**
 * An analytics message that the bridge routes.
 */
public class AnalyticsMessage {
}
