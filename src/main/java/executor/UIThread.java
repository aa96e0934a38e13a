package executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread, under every PostExecutionThread name.
 */
public class UIThread implements threading.PostExecutionThread, app.storage.PostExecutionThread,
        app.executor.PostExecutionThread {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
