/*
 * Builds FileFetchInteractor instances from three providers. Construction and create only store
 * the providers, and each get call resolves the executor, main-thread poster and DigiContentCache
 * afresh to create a new interactor.
 */
package app.issue;

import executor.PostExecutionThread;
import executor.ThreadExecutor;
import cache.DigiContentCache;

public final class FileFetchInteractorFactory implements javax.inject.Provider<FileFetchInteractor> {
    private final javax.inject.Provider<ThreadExecutor> executorProvider;

    private final javax.inject.Provider<PostExecutionThread> mainThreadProvider;

    private final javax.inject.Provider<DigiContentCache> fileStoreProvider;

    public FileFetchInteractorFactory(
            javax.inject.Provider<ThreadExecutor> executorProvider,
            javax.inject.Provider<PostExecutionThread> mainThreadProvider,
            javax.inject.Provider<DigiContentCache> fileStoreProvider) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.fileStoreProvider = fileStoreProvider;
    }

    @Override
    public FileFetchInteractor get() {
        // Arguments are positional: executor, then main-thread poster, then file store, matching
        // the FileFetchInteractor constructor.
        return new FileFetchInteractor(executorProvider.get(), mainThreadProvider.get(), fileStoreProvider.get());
    }

    /**
     * Equivalent to the constructor; no provider is consulted until get.
     */
    public static FileFetchInteractorFactory create(
            javax.inject.Provider<ThreadExecutor> executorProvider,
            javax.inject.Provider<PostExecutionThread> mainThreadProvider,
            javax.inject.Provider<DigiContentCache> fileStoreProvider) {
        return new FileFetchInteractorFactory(executorProvider, mainThreadProvider, fileStoreProvider);
    }


}
