package app.presenter;

import android.content.Context;

import app.issue.ContextRunnable;
import app.issue.IssueDownloadListener;

/**
 * A presenter part of the larger app that PresenterFactory makes; it keeps what it is given.
 */
public class PresenterComponent {

    private final Context context;
    private final IssueDownloadListener paywall;
    private final ContextRunnable contact;

    public PresenterComponent(Context context, IssueDownloadListener paywall, ContextRunnable contact) {
        this.context = context;
        this.paywall = paywall;
        this.contact = contact;
    }
}
