package settings;

/**
 * The base of the component that serves settings screens; it declares nothing yet.
 */
public interface SettingsBaseComponent {
}
