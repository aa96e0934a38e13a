package app.issue;

import api.ApiException;
import api.ReaderApi;
import errors.ErrorBundle;
import java.io.IOException;
import text.StringUtils;
import threading.PostExecutionThread;
import threading.StorageProvider;

/**
 * Runs repository.saveCredentials off the calling thread and reports on mainThread. Request values
 * live in fields, so a second start before run() executes replaces the first request's values.
 */
public class RequestInteractor implements PublicationDownloadTask {

	private DownloadListener requestCallback;
	private final StorageProvider executor;
	private final PostExecutionThread mainThread;
	private final ReaderApi repository;
	private String publicationId;
	private String issueId;
	private String userId;
	private String languageCode;
	private boolean forceRefresh;

	public RequestInteractor(StorageProvider executor, PostExecutionThread mainThread, ReaderApi repository) {
		this.executor = executor;
		this.mainThread = mainThread;
		this.repository = repository;
	}

	private void notifyError(ErrorBundle error) {
		mainThread.post(new Runnable() {
			@Override
			public void run() {
				requestCallback.onError(error);
			}
		});

	}

	private void notifySuccess() {
		mainThread.post(new Runnable() {
			@Override
			public void run() {
				requestCallback.onDone();
			}
		});

	}

    @Override
    public void startDownload(String publicationId, String issueId, String userId, String languageCode, DownloadListener requestCallback, boolean forceRefresh) {
        // All four ids must be non-empty and the callback non-null. The check comes before any
        // field is written, so a rejected call leaves the previous request as it was.
        if (requestCallback == null || StringUtils.isEmpty(publicationId) || StringUtils.isEmpty(issueId) || StringUtils.isEmpty(userId) || StringUtils.isEmpty(languageCode)) {
            throw new IllegalArgumentException("Interactor callback cannot be null. request parameters cannot be empty");
        }

        this.publicationId = publicationId;
        this.issueId = issueId;
        this.userId = userId;
        this.languageCode = languageCode;
        this.requestCallback = requestCallback;
        this.forceRefresh = forceRefresh;

        // run() executes on the executor, and the outcome comes back through notifySuccess or
        // notifyError.
        executor.execute(this);
    }

    @Override
	public void run() {
		try {
			repository.saveCredentials(publicationId, issueId, userId, languageCode, forceRefresh);
			notifySuccess();
		} catch (IOException | ApiException exception) {
			notifyError(new ErrorBundle() {
				@Override
				public String getErrorMessage() {
					return exception.getMessage();
				}
			});
		}
	}
}
