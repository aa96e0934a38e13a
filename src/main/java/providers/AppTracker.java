package providers;

import android.content.Context;

import app.res.AppResources;
import core.AppContext;

/**
 * The app tracker: posts the events, with the app's tracker id (the app_tracker_id string), to the url of the "app"
 * analytics settings.
 */
public class AppTracker extends BaseTracker {

    public AppTracker() {
        this(AppContext.getInstance().getApplicationContext());
    }

    private AppTracker(Context context) {
        super(configuration(context).getTrackingUrl("app"), "trackerId", context.getString(AppResources.appTrackerId));
    }
}
