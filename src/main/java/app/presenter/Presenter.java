package app.presenter;

import android.content.Context;

/**
 * A screen's presenter, as its screen drives it through the screen's life; each step does nothing unless the
 * presenter needs it.
 */
public interface Presenter {

    default void resume(Context context) {
    }

    default void onAttach(Context context) {
    }

    default void pause() {
    }

    default void dismiss() {
    }

    default void destroy() {
    }

    /** Starts the app again from its splash screen, when the presenter is ready for it. */
    default void restartIfReady(Context context) {
    }
}
