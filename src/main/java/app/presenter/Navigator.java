package app.presenter;

/**
 * Moves the app between its screens: see {@link navigation.Navigator}, which this name hands on to.
 */
public interface Navigator extends navigation.Navigator {
}
