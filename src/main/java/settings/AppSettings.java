package settings;

/**
 * The app's settings, as the graph hands them to the issue update checker; nothing here reads them yet.
 */
public class AppSettings {
}
