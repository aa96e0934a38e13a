package storage;

/**
 * Runs work off the main thread: see {@link executor.StorageProvider}, which this name hands on to.
 */
public interface StorageProvider extends executor.StorageProvider {
}
