/*
 * Builds ArchiveInteractor instances from six injected providers, in the javax.inject.Provider
 * style. The constructor and the static create method only store the providers; no dependency is
 * resolved until get is called. Each get call asks every provider for a value and passes the six
 * results to a new ArchiveInteractor, so every call yields a separate interactor built from
 * whatever the providers return at that moment.
 */
package app.issue;

import android.content.Context;

import analytics.Analytics;
import api.ContentApi;
import app.feed.DownloadManager;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

public final class ArchiveInteractorFactory implements javax.inject.Provider<ArchiveInteractor> {

    private final javax.inject.Provider<ThreadExecutor> executorProvider;

    private final javax.inject.Provider<PostExecutionThread> mainThreadProvider;

    /**
     * Field names do not match what they supply: this one yields the ContentApi, databaseProvider
     * the DownloadManager and configProvider the Analytics.
     */
    private final javax.inject.Provider<ContentApi> repositoryProvider;

    private final javax.inject.Provider<DownloadManager> databaseProvider;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<Analytics> configProvider;

    public ArchiveInteractorFactory(
            javax.inject.Provider<ThreadExecutor> executorProvider,
            javax.inject.Provider<PostExecutionThread> mainThreadProvider,
            javax.inject.Provider<ContentApi> repositoryProvider,
            javax.inject.Provider<DownloadManager> databaseProvider,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<Analytics> configProvider) {
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.repositoryProvider = repositoryProvider;
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ArchiveInteractor get() {
        // The six values are passed positionally, in the order executor, main thread, ContentApi,
        // DownloadManager, Context, Analytics; reordering them here changes which value lands in
        // which constructor parameter.
        return new ArchiveInteractor(
                executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get(), databaseProvider.get(), contextProvider.get(), configProvider.get());
    }

    /**
     * Same as calling the constructor: it stores the providers without resolving any of them.
     */
    public static ArchiveInteractorFactory create(
            javax.inject.Provider<ThreadExecutor> executorProvider,
            javax.inject.Provider<PostExecutionThread> mainThreadProvider,
            javax.inject.Provider<ContentApi> repositoryProvider,
            javax.inject.Provider<DownloadManager> databaseProvider,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<Analytics> configProvider) {
        return new ArchiveInteractorFactory(
                executorProvider, mainThreadProvider,
                repositoryProvider, databaseProvider, contextProvider, configProvider);
    }

}
