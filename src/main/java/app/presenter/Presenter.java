package app.presenter;

import android.content.Context;

/**
 * A screen's presenter, told of its screen's lifecycle; each presenter takes the calls it needs.
 */
public interface Presenter {

    default void onAttach(Context context) {
    }

    default void pause() {
    }

    default void dismiss() {
    }

    default void destroy() {
    }
}
