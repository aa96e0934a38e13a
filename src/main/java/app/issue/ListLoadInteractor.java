/*
 * Fetches the product list off the calling thread and delivers it on the main thread. fetch stores
 * the callback and context, then submits this object to the executor. run asks the repository to
 * fetch products, passing the fixed listener. The listener posts onLoaded or onError to
 * mainThread, where they reach loadCallback if one is set.
 */
package app.issue;

import android.content.Context;
import app.feed.Product;
import errors.ErrorBundle;
import java.util.ArrayList;
import java.util.List;
import repository.IssueRepository;
import repository.ProductListCallback;
import threading.PostExecutionThread;
import executor.ThreadExecutor;

public class ListLoadInteractor implements ListLoadRunnable {

	private final PostExecutionThread mainThread;
	private final ThreadExecutor executor;
	private IssueRepository manager;
	private Callback loadCallback;
    private Context context;
    /**
     * Created once per interactor. It posts rather than calling loadCallback directly, so results
     * reach the callback on the main thread whatever thread the repository reports from.
     */
    private ProductListCallback listener = new ProductListCallback() {

		@Override
		public void onLoaded(ArrayList<Product> products) {
            postLoaded(products);
        }

		@Override
		public void onError(ErrorBundle error) {
            postError(error);
		}
	};

	public ListLoadInteractor(ThreadExecutor executor, PostExecutionThread mainThread,
							  IssueRepository manager) {
		this.executor = executor;
		this.mainThread = mainThread;
		this.manager = manager;
	}

	private void notifyError(final ErrorBundle error) {
        // A null callback silently drops the result.
        if (loadCallback != null) {
            loadCallback.onError(error);
        }
	}

	/**
	 * The list is passed on unchanged to Callback.onLoaded.
	 */
	private void notifyLoaded(final List products) {

        if (loadCallback != null) {
            loadCallback.onLoaded(products);
        }
	}

	private void postError(final ErrorBundle error) {
		mainThread.post(() -> notifyError(error));

	}

	private void postLoaded(final List<Product> products) {
		mainThread.post(() -> notifyLoaded(products));
	}

	@Override
	public void fetch(Callback callback, Context context) {
	    loadCallback = callback;
        this.context = context;

		executor.execute(this);
	}

	@Override
	public void run() {
	    // The repository reports only through listener. run itself neither catches errors nor
	    // posts anything.
	    manager.fetchProducts(listener);
	}
}
