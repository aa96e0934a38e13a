package app.task;

/**
 * Runs work off the main thread, under the name the issue presenter uses: see {@link executor.ThreadExecutor}, which
 * this name hands on to.
 */
public interface TaskRunner extends executor.ThreadExecutor {
}
