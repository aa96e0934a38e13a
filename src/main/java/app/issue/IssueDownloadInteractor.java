/*
 * Loads an issue file in two phases by pointing activeState at one of two handlers. At first
 * activeState is a FileStoreLoadAction. After onIssueLoaded or onIssueChanged it becomes a
 * FileLoadAction, and clear or destroy sets it back. fetch stores the callback, publication id and
 * refresh flag, then submits this object. run calls activeState.onResult(autoRefresh) on the
 * executor thread. Both handlers receive this interactor, and its onIssueLoaded, onIssueChanged,
 * notifyLoadError, notifyIssueEmpty and notifyNoDownload methods post results to downloadCallback
 * on the main thread.
 */
package app.issue;

import api.ReaderApi;
import app.feed.FileView;
import errors.ErrorBundle;
import threading.PostExecutionThread;
import executor.ThreadExecutor;

public class IssueDownloadInteractor implements IssueDownloadContract {

	private final ReaderApi repository;
	private final ThreadExecutor executor;
	private final PostExecutionThread mainThread;
	private DownloadCallback downloadCallback;
	private String currentIssueId;
	private String lastPublicationId;
	private boolean autoRefresh;
	private FileView currentIssue;
	/**
	 * Used for the first run and again after clear. It is created once in the constructor and
	 * reused.
	 */
	private ResultCallback defaultState;
	private ResultCallback activeState;
	/**
	 * Reached only through switchState, after an issue has been received.
	 */
	private ResultCallback loadingState;

	public IssueDownloadInteractor(ReaderApi repository, ThreadExecutor executor,
								   PostExecutionThread mainThread) {
		this.repository = repository;
		this.executor = executor;
		this.mainThread = mainThread;

		defaultState = new FileStoreLoadAction(this, this.repository);
		activeState = defaultState;

		loadingState = new FileLoadAction(this, this.repository);
	}

	private void checkIssueChange(FileView issue) {
		// Needs a non-null currentIssue. The only caller, onIssueChanged, checks that first.
		if (!issue.getIdentifier().equals(currentIssue.getIdentifier())) {
			notifyNoDownload();
		}
	}

	void notifyNoDownload() {

		mainThread.post(new Runnable() {

			@Override
			public void run() {

				// onNoDownload and onEmpty skip a missing callback, while the other notifications
				// call downloadCallback without this check.
				if (downloadCallback != null) {
					downloadCallback.onNoDownload();
				}
			}
		});
	}

	private boolean isPublicationChanged(String publicationId) {
		// The first fetch, when lastPublicationId is null, never counts as a change. The
		// comparison ignores case, so "Abc" followed by "abc" keeps the current state.
		return lastPublicationId != null &&
			   !lastPublicationId.equalsIgnoreCase(publicationId);
	}

	private void notifyIssueLoaded() {
		downloadCallback.onUpdated(currentIssue);
	}

	private void switchState(String issueId) {
		currentIssueId = issueId;
		activeState = loadingState;
	}

	@Override
	public void fetch(DownloadCallback callback, String publicationId, boolean refresh) {
		if (isPublicationChanged(publicationId)) {
			// A different publication restarts from defaultState. currentIssue itself is not
			// dropped here.
			clear();
		}

		lastPublicationId = publicationId;
		autoRefresh = refresh;
		downloadCallback = callback;

		executor.execute(this);
	}

	@Override
	public void attach(DownloadCallback downloadCallback) {
		// Replays the last publication id and refresh flag with a new callback. The id is
		// unchanged, so fetch does not clear the state.
		fetch(downloadCallback, lastPublicationId, autoRefresh);
	}

	@Override
	public void destroy() {
		// Drops the cached issue and goes back to defaultState, so the next run loads the file
		// afresh. The callback and publication id stay.
		currentIssue = null;
		clear();
	}

	public String getStoredIssueId() {
		return currentIssueId;
	}

	public String getPublicationId() {
		return lastPublicationId;
	}

	public void onIssueLoaded(FileView issue) {
		currentIssue = issue;

		mainThread.post(new Runnable() {

			@Override
			public void run() {
				// currentIssue is read when the posted task runs, not when onIssueLoaded stores
				// it.
				downloadCallback.onDownloaded(currentIssue);
			}
		});

		// Stores the new issue id and moves to loadingState, so the next run uses FileLoadAction.
		switchState(issue.getIssueId());
	}

	public void onIssueChanged(FileView issue) {

		if (currentIssue == null) {
			// destroy() came while the file loaded: the result is dropped, the next run loads afresh.
			return;
		}
		// The incoming data is merged into the existing currentIssue object. The listener then
		// receives that merged object.
		currentIssue.update(issue);

		mainThread.post(this::notifyIssueLoaded);

		// Compares the incoming issue's identifier with currentIssue as it is after the update. A
		// difference posts onNoDownload.
		checkIssueChange(issue);
		switchState(issue.getIssueId());
	}

	@Override
	public void clear() {
		// Only the state pointer is reset. currentIssueId, the callback and currentIssue stay as
		// they are.
		activeState = defaultState;
	}

	public void notifyLoadError(final ErrorBundle errorBundle) {
		mainThread.post(new Runnable() {

			@Override
			public void run() {
				downloadCallback.onError(errorBundle);
			}
		});
	}

	@Override
	public void run() {
		// Which handler runs depends on whether an issue has been received since the last clear.
		activeState.onResult(autoRefresh);
	}

	public void notifyIssueEmpty() {
		mainThread.post(new Runnable() {

			@Override
			public void run() {

				if (downloadCallback != null) {
					downloadCallback.onEmpty();
				}
			}
		});
	}
}
