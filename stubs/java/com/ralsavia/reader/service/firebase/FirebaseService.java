// Stand-in for the app's Firebase push service (Firebase can't be had here): instead of listening to the Firebase
// database at the given URL, it fetches the URL once and hands its content on as a configuration update.
package com.ralsavia.reader.service.firebase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.reader.util.HttpHelper;

/**
 * Started with the configuration's URL as its data; broadcasts "FirebaseService.configurationUpdate" with the
 * configuration JSON under "FirebaseService.configuration".
 */
public class FirebaseService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getDataString();
        new Thread(() -> {
            String configuration = new HttpHelper().fetchText(url);
            if (configuration != null) {
                Intent update = new Intent("FirebaseService.configurationUpdate");
                update.putExtra("FirebaseService.configuration", configuration);
                LocalBroadcastManager.getInstance(this).sendBroadcast(update);
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
