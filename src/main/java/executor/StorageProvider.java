package executor;

/**
 * Runs work off the main thread. The other StorageProvider names (threading, app.storage, app.executor, storage,
 * threads) hand on to it; {@link JobExecutor} is the app's one worker.
 */
public interface StorageProvider {

    void execute(Runnable runnable);
}
