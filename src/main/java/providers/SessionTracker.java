package providers;

import android.app.Application;

/**
 * The session tracker: posts the events, with its API key and secret, to the url of the "session" analytics settings.
 */
public class SessionTracker extends BaseTracker {

    public SessionTracker(Application application, String apiKey, String apiSecret) {
        super(configuration(application).getTrackingUrl("session"), "apiKey", apiKey, "apiSecret", apiSecret);
    }
}
