package app.presenter;

/**
 * A screen's presenter.
 */
public interface Presenter {
}
