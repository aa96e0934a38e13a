package analytics;

/**
 * The app's analytics, as the graph hands it to the archive interactor; nothing here calls it yet.
 */
public class Analytics {
}
