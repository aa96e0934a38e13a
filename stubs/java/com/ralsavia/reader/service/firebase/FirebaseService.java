// Stand-in for the app's Firebase push service (Firebase can't be had here). Started without a URL, as the push service
// comes up, it keeps the live configuration's URL (the configuration URL of the configuration that the app loaded)
// where the app reads it; started by the app with that URL, it fetches the live configuration once, where Firebase
// would push it, and hands it on as an update, then gives the auth manager the app's token address as the push's
// auth URL.
package com.ralsavia.reader.service.firebase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.util.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfiguration;
import auth.AuthManager;

/**
 * Started with the live configuration's URL as its data, it broadcasts "FirebaseService.configurationUpdate" with the
 * configuration under "FirebaseService.configuration": the backend envelope's "data", or what came when it is no
 * envelope.
 */
public class FirebaseService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppConfiguration configuration = ((SPApplication) getApplication()).getConfiguration();
        String url = intent.getDataString();
        if (url == null) {
            getSharedPreferences("Ralsavia", MODE_PRIVATE).edit()
                    .putString("FirebaseService.firebaseUrl", configuration.getConfigurationUrl()).apply();
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            String answer = new HttpHelper().fetchText(url);
            if (answer != null) {
                Intent update = new Intent("FirebaseService.configurationUpdate");
                update.putExtra("FirebaseService.configuration", data(answer));
                LocalBroadcastManager.getInstance(this).sendBroadcast(update);
                AuthManager.getInstance().notifyUrl(configuration.getApiTokens());
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    private static String data(String answer) {
        try {
            return String.valueOf(new JSONObject(answer).get("data"));
        } catch (JSONException e) {
            return answer;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
