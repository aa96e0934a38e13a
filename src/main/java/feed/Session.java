package feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import api.RalsaviaApi;
import errors.ErrorBundle;

/**
 * The user's session with the backend, as its listeners learn of it: started, or updated with an error.
 */
public class Session {

    private final List<RalsaviaApi.SessionListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(RalsaviaApi.SessionListener listener) {
        listeners.add(listener);
    }

    public void notifyStarted() {
        for (RalsaviaApi.SessionListener listener : listeners) {
            listener.onSessionStarted();
        }
    }

    public void notifyUpdated(ErrorBundle error) {
        for (RalsaviaApi.SessionListener listener : listeners) {
            listener.onSessionUpdated(error);
        }
    }
}
