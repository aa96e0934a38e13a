package app.injection2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A one-shot timer on the main thread: once started, it tells its listeners when the delay has passed, unless it is
 * cancelled first.
 */
public class TimeoutTimer {

    private final long delayMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TimeoutListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable timeout = () -> {
        for (TimeoutListener listener : listeners) {
            listener.onTimeout(this);
        }
    };

    public TimeoutTimer(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void addListener(TimeoutListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TimeoutListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        handler.postDelayed(timeout, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacks(timeout);
    }

    public interface TimeoutListener {

        void onTimeout(TimeoutTimer timer);
    }
}
