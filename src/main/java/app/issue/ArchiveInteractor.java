package app.issue;

import android.content.Context;

import analytics.Analytics;
import api.ContentApi;
import app.feed.DownloadManager;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

/**
 * The archive's interactor, as ArchiveInteractorFactory builds it; nothing calls it yet, so it only keeps what it
 * is built with.
 */
public class ArchiveInteractor {

    private final ThreadExecutor executor;
    private final PostExecutionThread mainThread;
    private final ContentApi repository;
    private final DownloadManager downloadManager;
    private final Context context;
    private final Analytics analytics;

    public ArchiveInteractor(ThreadExecutor executor, PostExecutionThread mainThread, ContentApi repository,
                             DownloadManager downloadManager, Context context, Analytics analytics) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
        this.downloadManager = downloadManager;
        this.context = context;
        this.analytics = analytics;
    }
}
