package app.issue;

import api.ContentApi;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

/**
 * The issue's interactor, as IssueInteractorFactory builds it; nothing calls it yet, so it only keeps what it is
 * built with.
 */
public class IssueInteractor {

    private final ThreadExecutor executor;
    private final PostExecutionThread mainThread;
    private final ContentApi repository;

    public IssueInteractor(ThreadExecutor executor, PostExecutionThread mainThread, ContentApi repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }
}
