/*
 * View contract that can additionally offer the user a retry.
 */
package app.presentation;

public interface LoadingView extends BaseView {

    void showRetry();
}
