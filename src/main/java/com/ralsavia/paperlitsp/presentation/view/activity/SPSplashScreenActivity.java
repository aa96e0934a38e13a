/*
 * Opens the native home once the application broadcasts that its configuration has loaded, while
 * showing the main layout. onCreate registers the receiver for that local broadcast before the
 * startup controller starts loading the configuration. It then builds and starts a login startup
 * checker from the application's services. The receiver unregisters itself, starts the home and
 * finishes this screen; onDestroy unregisters it again and destroys the controller and the
 * checker.
 */
package com.ralsavia.paperlitsp.presentation.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.SPApplication;

import app.feed.DownloadManager;
import app.presenter.LoginStartupChecker;
import app.presenter.LoginStartupCheckerFactory;
import app.presenter.StartupController;
import app.res.LayoutIds;
import app.tracking.Analytics;

/**
 * The launcher: shows the app's name while the app gets ready. It loads the configuration and checks the account,
 * then opens the home once the configuration is loaded.
 */
public class SPSplashScreenActivity extends FragmentActivity {

    private StartupController startup;
    private LoginStartupChecker loginChecker;

    private final BroadcastReceiver configurationLoaded = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first keeps a second broadcast from opening the home twice.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            startActivity(new Intent(SPSplashScreenActivity.this, PPNativeHomeActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutMain);
        SPApplication app = (SPApplication) getApplication();
        LocalBroadcastManager.getInstance(this).registerReceiver(configurationLoaded,
                new IntentFilter("SPApplication.configurationLoaded"));
        startup = new StartupController(app, app.getConfiguration(), app.getNavigator());
        startup.loadConfig(this);
        // The checker's dependencies are handed over as suppliers and method references on the
        // application, not as values.
        loginChecker = LoginStartupCheckerFactory.create(() -> app, () -> DownloadManager.getInstance(app), app::getApi,
                () -> new Analytics(app), app::getWorker, app::getMainThread).get();
        loginChecker.start();
    }

    @Override
    protected void onDestroy() {
        // Covers the case where the screen is destroyed before the configuration ever loads.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(configurationLoaded);
        startup.destroy();
        loginChecker.destroy();
        super.onDestroy();
    }
}
