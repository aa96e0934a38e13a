/*
 * start stores the context and modal key, then submits this object to the executor. run passes
 * both to repository.showDialog on the executor's thread. No result or error is reported back.
 */
package app.issue;

import android.content.Context;
import api.ReaderApi;
import executor.ThreadExecutor;

public class ContextInteractor implements ContextRunnable {

    private Context context;
    private String modalKey;
    private final ThreadExecutor executor;
    private final ReaderApi repository;

    public ContextInteractor(ThreadExecutor executor, ReaderApi repository) {
        this.executor = executor;
        this.repository = repository;
    }

    @Override
    public void start(Context context, String modalKey) {
        this.context = context;
        this.modalKey = modalKey;

        executor.execute(this);
    }

    @Override
    public void run() {
        // Runs on whatever thread the executor uses. Nothing here posts this call to the main
        // thread.
        repository.showDialog(context, modalKey);
    }
}
