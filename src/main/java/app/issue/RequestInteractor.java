package app.issue;

import api.ApiException;
import api.ReaderApi;
import errors.ErrorBundle;
import java.io.IOException;
import text.StringUtils;
import threading.PostExecutionThread;
import executor.ThreadExecutor;

/**
 * Runs repository.sendContactForm off the calling thread and reports on mainThread. Request values
 * live in fields, so a second start before run() executes replaces the first request's values.
 */
public class RequestInteractor implements ContactFormTask {

	private SendListener requestCallback;
	private final ThreadExecutor executor;
	private final PostExecutionThread mainThread;
	private final ReaderApi repository;
	private String email;
	private String name;
	private String subject;
	private String text;
	private boolean privacyAccepted;

	public RequestInteractor(ThreadExecutor executor, PostExecutionThread mainThread, ReaderApi repository) {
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
    public void sendContactForm(String email, String name, String subject, String text, SendListener requestCallback, boolean privacyAccepted) {
        // All four texts must be non-empty and the callback non-null. The check comes before any
        // field is written, so a rejected call leaves the previous request as it was.
        if (requestCallback == null || StringUtils.isEmpty(email) || StringUtils.isEmpty(name) || StringUtils.isEmpty(subject) || StringUtils.isEmpty(text)) {
            throw new IllegalArgumentException("Interactor callback cannot be null. request parameters cannot be empty");
        }

        this.email = email;
        this.name = name;
        this.subject = subject;
        this.text = text;
        this.requestCallback = requestCallback;
        this.privacyAccepted = privacyAccepted;

        // run() executes on the executor, and the outcome comes back through notifySuccess or
        // notifyError.
        executor.execute(this);
    }

    @Override
	public void run() {
		try {
			repository.sendContactForm(email, name, subject, text, privacyAccepted);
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
