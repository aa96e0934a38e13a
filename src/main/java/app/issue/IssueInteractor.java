package app.issue;

import api.ContentApi;
import executor.PostExecutionThread;
import executor.StorageProvider;

/**
 * The issue's interactor, as IssueInteractorFactory builds it; nothing calls it yet, so it only keeps what it is
 * built with.
 */
public class IssueInteractor {

    private final StorageProvider executor;
    private final PostExecutionThread mainThread;
    private final ContentApi repository;

    public IssueInteractor(StorageProvider executor, PostExecutionThread mainThread, ContentApi repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }
}
