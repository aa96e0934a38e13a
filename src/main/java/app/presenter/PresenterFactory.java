package app.presenter;

import android.content.Context;

import app.issue.ContextRunnable;
import app.issue.IssueDownloadListener;

public final class PresenterFactory implements javax.inject.Provider {

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<IssueDownloadListener> paywallProvider;

    private final javax.inject.Provider<ContextRunnable> contactProvider;

    public PresenterFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<IssueDownloadListener> paywallProvider, javax.inject.Provider<ContextRunnable> contactProvider) {
        this.contextProvider = contextProvider;
        this.paywallProvider = paywallProvider;
        this.contactProvider = contactProvider;
    }

    public static PresenterFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<IssueDownloadListener> paywallProvider, javax.inject.Provider<ContextRunnable> contactProvider) {
        return new PresenterFactory(contextProvider, paywallProvider, contactProvider);
    }

    /**
     * Each call asks every provider again and returns a new component; nothing is cached between
     * calls.
     */
    @Override
    public PresenterComponent get() {
        return new PresenterComponent(contextProvider.get(), paywallProvider.get(), contactProvider.get());
    }
}
