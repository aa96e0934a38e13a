package app.navigation;

/**
 * The app's navigator under another name: see {@link navigation.Navigator}, which this name hands on to.
 */
public interface Navigator extends navigation.Navigator {
}
