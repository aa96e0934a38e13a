package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's worker: one background thread that runs the work given to it in order, under every StorageProvider
 * name.
 */
public class JobExecutor implements threading.StorageProvider, app.storage.StorageProvider, app.executor.StorageProvider,
        storage.StorageProvider, threads.StorageProvider, app.task.TaskRunner {

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "worker");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable runnable) {
        worker.execute(runnable);
    }
}
