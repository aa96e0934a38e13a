package servicescope;

/**
 * The base of the component that serves services; it declares nothing yet.
 */
public interface ServiceBaseComponent {
}
