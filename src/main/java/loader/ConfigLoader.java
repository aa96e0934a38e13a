package loader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.SPApplication;

import app.config.ConfigurationManagerFactory;

/**
 * Loads the app's configuration through a ConfigurationManager made of the Application's shared objects, and tells
 * its one listener of the "SPApplication.configurationLoaded" and "SPApplication.configurationUpdated" broadcasts.
 */
public class ConfigLoader {

    private static final ConfigLoader instance = new ConfigLoader();

    private ConfigListener listener;
    private boolean firstLoad = true;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConfigListener current = listener;
            if (current == null) {
                return;
            }
            String config = ((SPApplication) context.getApplicationContext()).getConfiguration().toString();
            if ("SPApplication.configurationLoaded".equals(intent.getAction())) {
                current.onConfigLoaded(config);
            } else {
                current.onConfigUpdated(config);
            }
        }
    };

    private ConfigLoader() {
    }

    public static ConfigLoader getInstance() {
        return instance;
    }

    /** The listener takes the place of the one before. */
    public void setListener(Context context, ConfigListener listener) {
        this.listener = listener;
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        broadcasts.unregisterReceiver(receiver);
        IntentFilter filter = new IntentFilter("SPApplication.configurationLoaded");
        filter.addAction("SPApplication.configurationUpdated");
        broadcasts.registerReceiver(receiver, filter);
    }

    /**
     * Asks for the remote configuration and returns at once; it is applied on the app's worker. The first load since
     * the app started counts as its first launch.
     */
    public void load(Context context) {
        SPApplication app = (SPApplication) context.getApplicationContext();
        // The live-configuration view binder (app.ui.LocalizedViewBinder) comes with the app graph.
        ConfigurationManagerFactory.create(app::getConfiguration, app::getApi, app::getIssueStore, app::getWorker,
                app::getMainThread, app.getGraph()::provideListItemCallbacks).get()
                .checkForConfigurationUpdates(context, firstLoad);
        firstLoad = false;
    }
}
