package threading;

/**
 * Runs work on the main thread: see {@link executor.PostExecutionThread}, which this name hands on to.
 */
public interface PostExecutionThread extends executor.PostExecutionThread {
}
