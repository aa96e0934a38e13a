/*
 * Loads a cached file on a worker thread and delivers it to an ArticleLoadRunnable.Callback on the
 * main thread. fetch validates the callback, stores the path and callback in fields and schedules
 * this object on the executor. run resolves the path through the DigiContentCache, wraps the file
 * in an IssueBuilder and posts onLoaded, or posts onError if the lookup throws IOException.
 */
package app.issue;

import java.io.File;
import java.io.IOException;

import app.issue.ArticleLoadRunnable.Callback;
import content.IssueBuilder;
import executor.PostExecutionThread;
import executor.ThreadExecutor;
import cache.DigiContentCache;
import errors.ErrorBundle;

public class FileFetchInteractor implements ArticleLoadRunnable {

    private final ThreadExecutor executor;
    private final DigiContentCache fileStore;
    private final PostExecutionThread mainThread;

    /**
     * Set by fetch and read later by run and by the posted runnables, so a newer fetch replaces
     * both values for a run that is still pending.
     */
    private Callback callback;
    private String filePath;

    /**
     * Constructor of the class
     *
     * @param threadExecutor executor to run the interactor
     */
    public FileFetchInteractor(ThreadExecutor threadExecutor, PostExecutionThread mainThread, DigiContentCache fileStore) {
        this.executor = threadExecutor;
        this.mainThread = mainThread;
        this.fileStore = fileStore;
    }

    private void notifyError(final ErrorBundle error) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });

    }

    private void notifySuccess(final IssueBuilder result) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(result);
            }
        });

    }

    @Override
    public void fetch(String filePath, Callback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Interactor callback cannot be null.");
        }
        this.filePath = filePath;
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // With a null path, run returns without calling the callback, so neither onLoaded nor
            // onError arrives.
            if (filePath != null) {
                File file = fileStore.getFile(filePath);
                notifySuccess(new IssueBuilder().setData(file));
            }
        } catch (final IOException e) {
            notifyError(new ErrorBundle() {
                @Override
                public String getMessage() {
                    return e.getMessage();
                }
            });
        }
    }
}
