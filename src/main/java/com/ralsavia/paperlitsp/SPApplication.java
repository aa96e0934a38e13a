package com.ralsavia.paperlitsp;

import android.app.Application;

import app.config.AppConfiguration;
import device.DeviceInfo;

/**
 * The app's Application: it builds what the app shares (its configuration) before the launcher starts.
 */
public class SPApplication extends Application {

    private AppConfiguration configuration;

    @Override
    public void onCreate() {
        super.onCreate();
        configuration = new AppConfiguration(this, DeviceInfo.LayoutConfig.of(this));
    }

    public AppConfiguration getConfiguration() {
        return configuration;
    }
}
