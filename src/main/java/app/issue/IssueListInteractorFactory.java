package app.issue;

import api.ReaderApi;
import repository.IssueRepository;
import threading.PostExecutionThread;
import executor.ThreadExecutor;

/**
 * {@link IssueListInteractor} Builder class
 *
 */
public final class IssueListInteractorFactory {

    /**
     * Creates an instance of {@link IssueListInteractor}
     * @param api A {@link ReaderApi} instance
     * @param issueManager A {@link IssueRepository} instance
     * @param storageProvider A {@link ThreadExecutor} instance
     * @param postExecutionThread A {@link PostExecutionThread} instance
     * @return an instance of {@link IssueListInteractor}
     */
    public static IssueListInteractor create(ReaderApi api,
                                             IssueRepository issueManager,
                                             ThreadExecutor storageProvider,
                                             PostExecutionThread postExecutionThread) {
        // The IssueListInteractor constructor is package-private, so code outside app.issue builds
        // instances here. Each call makes a new interactor.
        return new IssueListInteractor(api, issueManager, storageProvider, postExecutionThread);
    }
}
