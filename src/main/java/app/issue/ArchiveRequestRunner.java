/*
 * Fetches one article off the calling thread and reports it on the main thread. fetchRecord stores
 * the callback, position and key in fields and hands this runner to the executor. run then reads
 * those fields, asks the ContentApi for the article, and posts either onRecord or onError through
 * the PostExecutionThread.
 */
package app.issue;

import java.io.IOException;

import api.ApiException;
import api.ContentApi;
import app.feed.Article;
import errors.ErrorBundle;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

public class ArchiveRequestRunner implements ArchiveRequestTask {

    private final ContentApi repository;
    private final ThreadExecutor executor;
    private final PostExecutionThread mainThread;
    /**
     * Request state shared between fetchRecord and run; a second fetchRecord before run executes
     * overwrites the first request's values.
     */
    private RecordCallback callback;
    private int position;
    private String recordKey;

    public ArchiveRequestRunner(ThreadExecutor executor, PostExecutionThread mainThread, ContentApi repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }


    void notifyError(final ErrorBundle error) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    void notifyRecord(final Article record) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onRecord(record);
            }
        });
    }

    @Override
    public void fetchRecord(RecordCallback callback, int position, String recordKey) {
        this.callback = callback;
        this.position = position;
        this.recordKey = recordKey;
        executor.execute(this);
    }


    @Override
    public void run() {
        try {
            Article record = this.repository.getArticle(position, recordKey);
            notifyRecord(record);
        } catch (IOException | ApiException e) {
            // Wraps the caught IOException or ApiException so that the callback receives only its
            // message.
            notifyError(new ErrorBundle() {
                @Override
                public String getMessage() {
                    return e.getMessage();
                }
            });

        }
    }
}
