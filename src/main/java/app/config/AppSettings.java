package app.config;

/**
 * The app's configuration as the purchase code takes it; {@link AppConfiguration} is the one.
 */
public interface AppSettings {
}
