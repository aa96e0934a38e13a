package app.presenter;

import android.content.Context;

import app.issue.ContextRunnable;
import app.issue.IssueDownloadListener;

public final class PresenterFactory implements vf.a_2 {

    private final vf.a_2<Context> contextProvider;

    private final vf.a_2<IssueDownloadListener> paywallProvider;

    private final vf.a_2<ContextRunnable> contactProvider;

    public PresenterFactory(vf.a_2<Context> contextProvider, vf.a_2<IssueDownloadListener> paywallProvider, vf.a_2<ContextRunnable> contactProvider) {
        this.contextProvider = contextProvider;
        this.paywallProvider = paywallProvider;
        this.contactProvider = contactProvider;
    }

    public static PresenterFactory create(vf.a_2<Context> contextProvider, vf.a_2<IssueDownloadListener> paywallProvider, vf.a_2<ContextRunnable> contactProvider) {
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
