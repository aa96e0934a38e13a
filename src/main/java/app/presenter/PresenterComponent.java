package app.presenter;

import android.content.Context;

import app.issue.ContextRunnable;
import app.issue.IssueDownloadListener;

/**
 * A presenter part of the larger app that PresenterFactory makes; it keeps what it is given.
 */
public class PresenterComponent {

    private final Context context;
    private final IssueDownloadListener downloadListener;
    private final ContextRunnable contextRunnable;

    public PresenterComponent(Context context, IssueDownloadListener downloadListener, ContextRunnable contextRunnable) {
        this.context = context;
        this.downloadListener = downloadListener;
        this.contextRunnable = contextRunnable;
    }
}
