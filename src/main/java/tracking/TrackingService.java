package tracking;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics2.AnalyticsHub;

/**
 * The app's tracking service, one for the app, and the analytics hubs attached to it.
 */
public class TrackingService {

    private static final TrackingService INSTANCE = new TrackingService();

    private final List<AnalyticsHub> listeners = new CopyOnWriteArrayList<>();

    public static TrackingService getInstance() {
        return INSTANCE;
    }

    public void addListener(AnalyticsHub hub) {
        listeners.add(hub);
    }
}
