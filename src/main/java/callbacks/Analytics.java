package callbacks;

/**
 * The analytics as the hub implements it: see {@link analytics.Analytics}, which this name hands on to.
 */
public interface Analytics extends analytics.Analytics {
}
