package feed;

/**
 * A JSON entity of the feed: see {@link app.feed.JsonEntity}, which this name hands on to.
 */
public class JsonEntity<T extends JsonEntity<T>> extends app.feed.JsonEntity<T> {
}
