package app.issue;

import android.content.Context;

/**
 * Interface exposing the API of a {@link ContextInteractor} implementation
 *
 */
public interface ContextRunnable extends Runnable {

    /**
     * ContextInteractor stores both arguments and schedules run() on its executor.
     */
    void start(Context context, String modalKey);
}
