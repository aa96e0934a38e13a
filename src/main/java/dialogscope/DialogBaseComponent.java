package dialogscope;

/**
 * The base of the component that serves dialogs; it declares nothing yet.
 */
public interface DialogBaseComponent {
}
