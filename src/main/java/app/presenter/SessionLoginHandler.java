/*
 * Presenter that moves session login, logout and listener registration onto a background executor
 * and shows session callbacks on the activity view via the post-execution thread. The view is
 * attached with setActivity and cleared by destroy, and the class's own session listener is the
 * one passed with each login. Public methods return as soon as their work is queued.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.RalsaviaApi;
import app.callback.Callback;
import errors.ErrorBundle;
import app.executor.PostExecutionThread;
import executor.ThreadExecutor;
import app.logging.Logger;
import app.presentation.ActivityView;

public class SessionLoginHandler implements Presenter {

    /**
     * Every call into sessionManager made by this class is queued on this executor, never run on
     * the caller's thread.
     */
    private final ThreadExecutor storageProvider;
    private final PostExecutionThread postExecutionThread;
    private ActivityView activityView;
    private RalsaviaApi sessionManager;
    /**
     * Both callbacks post to postExecutionThread before reaching activityView, which is null
     * until setActivity and again after destroy; a result that finds it null is dropped.
     */
    private RalsaviaApi.SessionListener sessionListener = new RalsaviaApi.SessionListener() {

        private void showSessionError(final ErrorBundle appError) {
            if (activityView != null) {
                activityView.showError(appError.getMessage());
            }
        }

        private void showSessionStarted() {
            if (activityView != null) {
                activityView.showMessage("Custom session started");
            }
        }

        @Override
        public void onSessionUpdated(ErrorBundle appError) {

            // activityView is read when the posted runnable runs, not when the callback fires.
            postExecutionThread.post(()-> this.showSessionError(appError));
        }

        @Override
        public void onSessionStarted() {

            postExecutionThread.post(()-> this.showSessionStarted());
        }
    };

    public SessionLoginHandler(Context context,
                               RalsaviaApi sessionManager,
                               ThreadExecutor storageProvider,
                               PostExecutionThread postExecutionThread) {

        this.sessionManager = sessionManager;
        this.storageProvider = storageProvider;
        this.postExecutionThread = postExecutionThread;
    }

    private void registerSessionListener(RalsaviaApi.SessionListener sessionListener) {
        this.sessionManager.addSessionListener(sessionListener);
    }

    private void loginInBackground(String userId, String customLabel, String customerId) {
        // The class's own listener is passed with each login, so whatever sessionManager reports
        // through it ends up at the view.
        this.sessionManager.login(userId, customLabel, customerId, sessionListener);
    }

    private void logoutInBackground(Callback callback) {
        this.sessionManager.logout();
        // onComplete runs on the background thread right after logout() returns and is not posted
        // to the main thread; a null callback would throw here, after logout has already run.
        callback.onComplete();
    }

    private void startLogout(Callback callback) {
        this.storageProvider.execute(()->{
            this.logoutInBackground(callback);
        });
    }

    public void addSessionListener(RalsaviaApi.SessionListener sessionListener) {
        // Returns before registration happens; the listener is added later on the executor.
        this.storageProvider.execute(()->{
            this.registerSessionListener(sessionListener);
        });
    }

    public void login(String userId, String customLabel, String customerId) {
        this.storageProvider.execute(()->{
            this.loginInBackground(userId, customLabel, customerId);
        });
    }

    /**
     * setActivity must have been called first, since activityView.getActivity() is
     * dereferenced. Listener registration is only queued, so the broadcast can go out before it
     * completes.
     */
    public void checkLoginStatus() {
        this.addSessionListener(sessionListener);

        Logger.log("PP login: login check intent sent");
        Intent loginIntent = new Intent("SPSignInActivity.loginStarted");
        LocalBroadcastManager.getInstance(this.activityView.getActivity()).sendBroadcast(loginIntent);
    }

    public void logout(Callback callback) {
        this.startLogout(callback);
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        // Only the view is cleared; nothing here removes the listener from sessionManager, so its
        // callbacks can keep arriving after destroy.
        this.activityView = null;
    }

    public void setActivity(ActivityView activityView) {
        this.activityView = activityView;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
