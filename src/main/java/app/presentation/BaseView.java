package app.presentation;

import android.content.Context;

/**
 * Common contract every screen view extends: progress display, user messages and access to a
 * Context.
 */
public interface BaseView {

    /**
     * Show user a progress bar
     */
    void showProgress();

    /**
     * Show a message to the user
     * @param message The message to be shown to the use
     */
    void showMessage(String message);

    /**
     * Returns the view's context
     * @return Returns the view's context
     */
    Context getContext();

    /**
     * Dismiss the progress bar
     */
    void dismissProgress();
}
