package app.callback;

/**
 * Told when a piece of work has been done.
 */
public interface Callback {

    void onComplete();
}
