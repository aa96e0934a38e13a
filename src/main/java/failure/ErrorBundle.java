package failure;

/**
 * An error as the app reports it: see {@link errors.ErrorBundle}, which this name hands on to.
 */
public interface ErrorBundle extends errors.ErrorBundle {
}
