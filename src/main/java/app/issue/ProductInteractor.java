/*
 * Searches products off the calling thread and reports a ProductInfo or an error on the main
 * thread. fetch stores the callback and four search parameters in fields, then submits this object
 * to the executor. run passes those fields to repository.search, then posts the result through
 * postLoaded or the failure through postError. Because the parameters live in fields, a second
 * fetch before run executes replaces the first call's values.
 */
package app.issue;

import api.ApiException;
import api.ReaderApi;
import app.feed.ProductInfo;
import errors.ErrorBundle;
import java.io.IOException;
import search.SearchNewsstandType;
import threading.PostExecutionThread;
import executor.ThreadExecutor;

public class ProductInteractor implements ProductLoadRunnable {

	private final ThreadExecutor executor;
	private final PostExecutionThread mainThread;
	private final ReaderApi repository;
	/**
	 * These four fields hold the search until run reads them on the executor thread.
	 */
	private SearchNewsstandType searchType;
	private String searchKey;
	private String sortBy;
    private String orderBy;
    private Callback productCallback;

	public ProductInteractor(ThreadExecutor executor, PostExecutionThread mainThread,
							 ReaderApi repository) {
		this.executor = executor;
		this.mainThread = mainThread;
		this.repository = repository;
	}

	private void notifyError(final ErrorBundle errorBundle) {
		productCallback.onError(errorBundle);

	}

	private void notifyLoaded(final ProductInfo productInfo) {

		productCallback.onLoaded(productInfo);
	}

	/**
	 * Package-visible, so other code in the package can also post through this interactor.
	 */
	void postError(final ErrorBundle errorBundle) {
		mainThread.post(() -> notifyError(errorBundle));

	}

	void postLoaded(final ProductInfo productInfo) {
		mainThread.post(() -> notifyLoaded(productInfo));
	}

    @Override
    public void fetch(SearchNewsstandType searchType, String searchKey, String sortBy,
                      String orderBy, Callback productCallback) {

        // The callback is stored before the job is submitted, so run's posted tasks can reach it.
        this.productCallback = productCallback;
        this.searchType = searchType;
        this.searchKey = searchKey;
        this.sortBy = sortBy;
        this.orderBy = orderBy;

        executor.execute(this);
    }

    @Override
	public void run() {

        try {
            // The search parameters are passed in the same order fetch received them.
            ProductInfo info = repository.search(searchType, searchKey, sortBy, orderBy);

            postLoaded(info);

        } catch (ApiException | IOException exception) {
            // Either checked exception becomes an ErrorBundle that carries the exception's
            // message. No result is posted in that case.
            postError(new ErrorBundle() {
                @Override
                public String getErrorMessage() {
                    return exception.getMessage();
                }
            });
        }
	}
}
