package app.issue;

import api.ApiException;
import api.ReaderApi;
import app.feed.ChannelList;
import errors.ErrorBundle;
import java.io.IOException;
import threading.PostExecutionThread;
import executor.ThreadExecutor;

/**
 * Reads the channels off the calling thread. Every callback is posted to mainThread.
 */
public class IssueStatusInteractor implements IssueDownloadStatusListener {

	private final ReaderApi repository;
	private final ThreadExecutor executor;
	private final PostExecutionThread mainThread;
	private ChannelList channelList;
	private Callback statusCallback;
	private boolean forceUpdate;

	public IssueStatusInteractor(ReaderApi repository, ThreadExecutor executor,
								 PostExecutionThread mainThread) {
		this.repository = repository;
		this.executor = executor;
		this.mainThread = mainThread;
	}

	private void notifyStatusLoaded() {
		mainThread.post(new Runnable() {

			@Override
			public void run() {
				statusCallback.onChannelListLoaded(channelList);
			}
		});
	}

	private void notifyError(ErrorBundle errorBundle) {

		mainThread.post(new Runnable() {

			@Override
			public void run() {
				statusCallback.onError(errorBundle);
			}
		});
	}

	private void notifyEmpty() {

		mainThread.post(new Runnable() {

			@Override
			public void run() {
				statusCallback.onEmpty();
			}
		});
	}

	@Override
	public void fetchStatus(Callback statusCallback, boolean forceUpdate) {
		this.statusCallback = statusCallback;
		// forceUpdate is passed to getChannels when run() executes.
		this.forceUpdate = forceUpdate;

		executor.execute(this);
	}

	@Override
	public void run() {
		try {
			ChannelList channels = repository.getChannels(forceUpdate);

			// An empty channel list goes to onEmpty, and channelList keeps its previous value.
			// Only a non-empty list is stored and delivered.
			if (channels.getChannels().size() == 0) {
				notifyEmpty();
			} else {
				channelList = channels;

				notifyStatusLoaded();
			}

		} catch (IOException | ApiException exception) {
			// Only IOException and ApiException become onError. The message comes from the caught
			// exception.
			notifyError(new ErrorBundle() {
				@Override
				public String getErrorMessage() {
					return exception.getMessage();
				}
			});
		}
	}
}
