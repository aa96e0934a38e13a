package providers;

import android.app.Application;

import app.config.AppConfiguration;

/**
 * The reader tracker: posts the events to the url of the "reader" analytics settings.
 */
public class ReaderTracker extends BaseTracker {

    public ReaderTracker(AppConfiguration configuration, Application application) {
        super(configuration.getTrackingUrl("reader"));
    }
}
