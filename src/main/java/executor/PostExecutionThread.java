package executor;

/**
 * Runs work on the thread that delivers results, the main thread. The other PostExecutionThread names (threading,
 * app.storage, app.executor) hand on to it; {@link UIThread} is the app's one poster.
 */
public interface PostExecutionThread {

    void post(Runnable runnable);
}
