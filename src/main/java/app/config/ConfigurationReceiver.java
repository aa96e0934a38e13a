package app.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ConfigurationReceiver extends BroadcastReceiver {

	private final LocalBroadcastManager localBroadcastManager;

	private final AppConfiguration gConfig;

	private final ListItemCallbacks cConfig;

	public ConfigurationReceiver(LocalBroadcastManager localBroadcastManager, AppConfiguration gConfig,
			ListItemCallbacks cConfig) {
		this.localBroadcastManager = localBroadcastManager;
		this.gConfig = gConfig;
		this.cConfig = cConfig;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Unregisters first, so this instance handles a single delivery. Later broadcasts need a
		// new registration.
		localBroadcastManager.unregisterReceiver(this);

		final String configuration = intent.getStringExtra("FirebaseService.configuration");

		// Both configs are updated before the update broadcast goes out, so listeners read the new
		// values.
		gConfig.updateConfiguration(configuration);
		cConfig.setLabel(configuration);

		localBroadcastManager.sendBroadcast(new Intent("SPApplication.configurationUpdated"));
	}
}
