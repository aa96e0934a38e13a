package viewscope;

/**
 * The base of the component that serves views; it declares nothing yet.
 */
public interface ViewBaseComponent {
}
