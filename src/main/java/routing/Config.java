package routing;

/**
 * A service of the larger app that the graph provides; the app calls nothing on it here.
 */
public class Config {
}
