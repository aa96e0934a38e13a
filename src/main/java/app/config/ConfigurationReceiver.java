/*
 * Handles one configuration broadcast. It applies the configuration string from the intent to the
 * app configuration and the list item callbacks, then announces the change with a local broadcast.
 */
package app.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ConfigurationReceiver extends BroadcastReceiver {

	private final LocalBroadcastManager localBroadcastManager;

	private final AppConfiguration appConfiguration;

	private final ListItemCallbacks itemCallbacks;

	public ConfigurationReceiver(LocalBroadcastManager localBroadcastManager, AppConfiguration appConfiguration,
			ListItemCallbacks itemCallbacks) {
		this.localBroadcastManager = localBroadcastManager;
		this.appConfiguration = appConfiguration;
		this.itemCallbacks = itemCallbacks;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Unregisters before doing any work, so a receiver registered on this manager runs only
		// once.
		localBroadcastManager.unregisterReceiver(this);

		// This is null if the intent lacks the extra, and that null is passed on to both
		// consumers.
		final String configuration = intent.getStringExtra("FirebaseService.configuration");

		appConfiguration.updateConfiguration(configuration);
		itemCallbacks.setLabel(configuration);

		// Sent only after both updates, so listeners see the new configuration.
		localBroadcastManager.sendBroadcast(new Intent("SPApplication.configurationUpdated"));
	}
}
