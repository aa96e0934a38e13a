/*
 * Provider that builds a new PresenterComponent on every get, taking the context, the download
 * listener and the context runnable from their providers at that moment rather than at
 * construction. create is a static shortcut for the constructor. The class implements the raw
 * Provider interface, so get is declared with the concrete component type.
 */
package app.presenter;

import android.content.Context;

import app.issue.ContextRunnable;
import app.issue.IssueDownloadListener;

public final class PresenterFactory implements javax.inject.Provider {

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<IssueDownloadListener> downloadListenerProvider;

    private final javax.inject.Provider<ContextRunnable> contextRunnableProvider;

    public PresenterFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<IssueDownloadListener> downloadListenerProvider, javax.inject.Provider<ContextRunnable> contextRunnableProvider) {
        this.contextProvider = contextProvider;
        this.downloadListenerProvider = downloadListenerProvider;
        this.contextRunnableProvider = contextRunnableProvider;
    }

    public static PresenterFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<IssueDownloadListener> downloadListenerProvider, javax.inject.Provider<ContextRunnable> contextRunnableProvider) {
        return new PresenterFactory(contextProvider, downloadListenerProvider, contextRunnableProvider);
    }

    /**
     * Each call queries all three providers again, in the order context, download listener,
     * runnable, and wraps the results in a new component.
     */
    @Override
    public PresenterComponent get() {
        return new PresenterComponent(contextProvider.get(), downloadListenerProvider.get(), contextRunnableProvider.get());
    }
}
