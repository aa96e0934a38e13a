package services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service of the larger app that the graph injects; here it cannot be bound.
 */
public class SyncService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
