package account;

import androidx.annotation.Nullable;

import api.SsoApi;
import executor.PostExecutionThread;
import executor.ThreadExecutor;
import failure.ErrorBundle;

/**
 * Deletes the signed-in user's account: the backend is asked off the main thread, and the callback is told on the
 * main thread whether it took the request.
 */
public class AccountDeleter {

    private final SsoApi api;
    private final ThreadExecutor worker;
    private final PostExecutionThread mainThread;

    public AccountDeleter(SsoApi api, ThreadExecutor worker, PostExecutionThread mainThread) {
        this.api = api;
        this.worker = worker;
        this.mainThread = mainThread;
    }

    public void delete(DeleteCallback callback) {
        worker.execute(() -> {
            boolean deleted = api.deleteAccount();
            mainThread.post(() -> {
                if (deleted) {
                    callback.onSuccess();
                } else {
                    callback.onError(null);
                }
            });
        });
    }

    public interface DeleteCallback {

        void onSuccess();

        void onError(@Nullable ErrorBundle errorBundle);
    }
}
