package helpers;

/**
 * Opens a URL outside the app: see {@link navigation.AppContext}, which this name hands on to.
 */
public class AppContext extends navigation.AppContext {
}
