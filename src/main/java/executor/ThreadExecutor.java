package executor;

/**
 * Runs work off the main thread; {@link JobExecutor} is the app's one worker.
 */
public interface ThreadExecutor {

    void execute(Runnable runnable);
}
