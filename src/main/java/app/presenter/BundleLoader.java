/*
 * Hops a bundle request twice: the repository is called inside a task given to the worker, and its
 * answer, success or error, is reposted through the main thread before the caller's callback sees
 * it.
 */
package app.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feed.ProductBundles;
import app.issue.BundleRepository;
import errors.ErrorBundle;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

/**
 * Loads a product's bundles from the repository on the worker and tells the callback on the main thread.
 */
public class BundleLoader {

    private final BundleRepository repository;
    private final ThreadExecutor worker;
    private final PostExecutionThread mainThread;

    public BundleLoader(BundleRepository repository, ThreadExecutor worker, PostExecutionThread mainThread) {
        this.repository = repository;
        this.worker = worker;
        this.mainThread = mainThread;
    }

    public void loadBundles(String productId, BundleRepository.BundleCallback callback) {
        // The caller's callback is never handed to the repository; this wrapper stands between
        // them so that each result crosses to the main thread.
        worker.execute(() -> repository.loadBundles(productId, new BundleRepository.BundleCallback() {
            @Override
            public void onSuccess(@NonNull ProductBundles bundles) {
                mainThread.post(() -> callback.onSuccess(bundles));
            }

            @Override
            public void onError(@Nullable ErrorBundle errorBundle) {
                // A null errorBundle is passed on as it is.
                mainThread.post(() -> callback.onError(errorBundle));
            }
        }));
    }
}
