package app.presenter;

import android.content.Context;

/**
 * A presenter's lifecycle as its screen drives it. Every presenter is destroyed with its screen; the other steps do
 * nothing unless a presenter needs them.
 */
public interface Presenter {

    void destroy();

    default void pause() {
    }

    default void resume(Context context) {
    }

    default void onAttach(Context context) {
    }

    /** Starts the app again from its splash screen, when the presenter is ready for it. */
    default void restartIfReady(Context context) {
    }
}
