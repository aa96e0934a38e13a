/*
 * Loads settings and subscription plans from ReaderApi off the calling thread and reports them on
 * the main thread. fetch stores the callback and submits this object to the executor. run then
 * reads the data into fields and posts either onLoaded with both results or onError through
 * mainThread. The callback and the results live in fields shared by fetch, run and the posted
 * tasks, so fetch must be called before run.
 */
package app.issue;

import api.ApiException;
import api.ReaderApi;
import app.config.AppConfiguration;
import app.feed.BillingInfo;
import app.feed.ModalConfig;
import errors.ErrorBundle;
import java.io.IOException;
import threading.PostExecutionThread;
import executor.ThreadExecutor;

public class ArticleInteractor implements IssueDownloadListener {

	private final AppConfiguration settings;
	private final ReaderApi repository;
	private final ThreadExecutor executor;
	private final PostExecutionThread mainThread;
	/**
	 * Written only when settings are enabled. Otherwise it keeps its earlier value, which is null
	 * before any run.
	 */
	private BillingInfo articleMeta;
	private ModalConfig articleData;
	private Callback articleCallback;

	public ArticleInteractor(AppConfiguration settings, ReaderApi repository,
							 ThreadExecutor executor, PostExecutionThread mainThread) {
		this.settings = settings;
		this.repository = repository;
		this.executor = executor;
		this.mainThread = mainThread;
	}

	private void notifyError(ErrorBundle errorBundle) {
		articleCallback.onError(errorBundle);
	}

	private void notifyArticleLoaded() {
		articleCallback.onLoaded(articleMeta, articleData);
	}

	private void postError(final ErrorBundle problem) {
		mainThread.post(() -> notifyError(problem));
	}

	private void postLoaded() {
		// The posted task reads articleMeta and articleData when it runs on the main thread, not
		// at the moment of posting.
		mainThread.post(this::notifyArticleLoaded);
	}

    @Override
    public void fetch(Callback articleCallback) {
        this.articleCallback = articleCallback;

        executor.execute(this);
    }

    @Override
	public void run() {

		try {

			if(settings.isSettingsEnabled()) {
				// If getSettings throws, getSubscriptionPlans is skipped and only onError is
				// posted.
				articleMeta = repository.getSettings();
			}

			articleData = repository.getSubscriptionPlans();

			postLoaded();

		} catch (ApiException | IOException exception) {
			// Both checked exception types become one ErrorBundle whose message is the exception's
			// own message.
			postError(new ErrorBundle() {
				@Override
				public String getErrorMessage() {
					return exception.getMessage();
				}
			});
		}
	}
}
