package bridge;

/**
 * The bridge between a web view's page and the app.
 */
public interface JsBridge {
}
