package providers;

import android.app.Application;

/**
 * The channel tracker: posts the events, with the channel's key, to the url of the "channel" analytics settings.
 */
public class ChannelTracker extends BaseTracker {

    public ChannelTracker(String key, Application application) {
        super(configuration(application).getTrackingUrl("channel"), "key", key);
    }
}
