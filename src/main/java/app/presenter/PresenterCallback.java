package app.presenter;

/**
 * Told of what happens on an issue's card; the screens that show cards implement it.
 */
public interface PresenterCallback {
}
