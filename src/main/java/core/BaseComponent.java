package core;

/**
 * The common type of the app's dependency components; it declares nothing yet.
 */
public interface BaseComponent {
}
