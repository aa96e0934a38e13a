package fragmentscope;

/**
 * The base of the component that serves fragments; it declares nothing yet.
 */
public interface FragmentBaseComponent {
}
