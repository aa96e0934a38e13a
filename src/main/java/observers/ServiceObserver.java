package observers;

import tracking.TrackingService;

/**
 * Attaches to the tracking service.
 */
public interface ServiceObserver {

    void attachService(TrackingService service);
}
