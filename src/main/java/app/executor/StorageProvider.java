package app.executor;

/**
 * Runs work off the main thread: the name under which the sign-in expiry check (LoginStartupChecker) takes the
 * worker; see {@link executor.ThreadExecutor}.
 */
public interface StorageProvider extends executor.ThreadExecutor {
}
