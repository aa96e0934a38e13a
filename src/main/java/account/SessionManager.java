/*
 * Runs the API's logout on the worker executor and reports back on the main thread. A
 * RuntimeException thrown by it reaches onError as an ErrorBundle that carries the exception's
 * message; otherwise onSuccess is posted.
 */
package account;

import androidx.annotation.Nullable;

import api.RalsaviaApi;
import executor.PostExecutionThread;
import executor.ThreadExecutor;
import failure.ErrorBundle;

/**
 * Signs the user out: the backend's session is revoked and forgotten off the main thread, and the callback is told
 * on the main thread.
 */
public class SessionManager {

    private final RalsaviaApi api;
    private final ThreadExecutor worker;
    private final PostExecutionThread mainThread;

    public SessionManager(RalsaviaApi api, ThreadExecutor worker, PostExecutionThread mainThread) {
        this.api = api;
        this.worker = worker;
        this.mainThread = mainThread;
    }

    public void logout(LogoutCallback callback) {
        worker.execute(() -> {
            try {
                api.logout();
            } catch (RuntimeException e) {
                // The anonymous ErrorBundle reads the caught exception's message only when asked,
                // and that message is null if the exception was made without one.
                mainThread.post(() -> callback.onError(new ErrorBundle() {
                    @Override
                    public String getMessage() {
                        return e.getMessage();
                    }
                }));
                // Without this return, onSuccess would also be posted after onError.
                return;
            }
            mainThread.post(callback::onSuccess);
        });
    }

    public interface LogoutCallback {

        void onSuccess();

        void onError(@Nullable ErrorBundle errorBundle);
    }
}
