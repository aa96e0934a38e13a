package core;

/**
 * The app's log: see {@link logging.Logger}, which this name hands on to.
 */
public class Logger extends logging.Logger {
}
