/*
 * Builds IssueInteractor instances from three providers. The constructor and create only keep the
 * providers, and each get call resolves the executor, main-thread poster and ContentApi to produce
 * a new interactor.
 */
package app.issue;

import api.ContentApi;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

public final class IssueInteractorFactory   implements javax.inject.Provider<IssueInteractor> {

    private final javax.inject.Provider<ThreadExecutor> executorProvider;

    private final javax.inject.Provider<PostExecutionThread> mainThreadProvider;

    private final javax.inject.Provider<ContentApi> repositoryProvider;


    public IssueInteractorFactory(
            javax.inject.Provider<ThreadExecutor> executorProvider,
            javax.inject.Provider<PostExecutionThread> mainThreadProvider,
            javax.inject.Provider<ContentApi> repositoryProvider) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;

    }

    @Override
    public IssueInteractor get() {
        // Values are passed positionally as executor, main thread, ContentApi; every call yields a
        // separate IssueInteractor rather than a shared one.
        return new IssueInteractor(executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
    }

    /**
     * Equivalent to the constructor; nothing is resolved until get.
     */
    public static IssueInteractorFactory create(
            javax.inject.Provider<ThreadExecutor> executorProvider,
            javax.inject.Provider<PostExecutionThread> mainThreadProvider,
            javax.inject.Provider<ContentApi> repositoryProvider) {
        return new IssueInteractorFactory(executorProvider, mainThreadProvider, repositoryProvider);
    }


}
