/*
 * Builds IssueArchiveInteractor instances from three providers. Construction and create only store
 * the providers, and each get call resolves the repository, executor and main-thread poster to
 * make a new interactor.
 */
package app.issue;

import executor.PostExecutionThread;
import executor.ThreadExecutor;
import repository.IssueRepository;

public final class IssueArchiveInteractorFactory implements javax.inject.Provider<IssueArchiveInteractor> {

    private final javax.inject.Provider<IssueRepository> repositoryProvider;

    private final javax.inject.Provider<ThreadExecutor> executorProvider;

    private final javax.inject.Provider<PostExecutionThread> mainThreadProvider;

    public IssueArchiveInteractorFactory(
            javax.inject.Provider<IssueRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> executorProvider,
            javax.inject.Provider<PostExecutionThread> mainThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    /**
     * Same as the constructor; no provider is read until get.
     */
    public static IssueArchiveInteractorFactory create(
            javax.inject.Provider<IssueRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> executorProvider,
            javax.inject.Provider<PostExecutionThread> mainThreadProvider) {
        return new IssueArchiveInteractorFactory(repositoryProvider, executorProvider, mainThreadProvider);
    }

    @Override
    public IssueArchiveInteractor get() {
        // The repository comes first here, unlike the other factories in this package, because
        // IssueArchiveInteractor's constructor takes repository, executor, mainThread in that
        // order.
        return new IssueArchiveInteractor(repositoryProvider.get(), executorProvider.get(), mainThreadProvider.get());
    }
}
