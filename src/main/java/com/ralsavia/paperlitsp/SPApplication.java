package com.ralsavia.paperlitsp;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

import app.config.AppConfiguration;
import core.AppContext;
import core.JsonConfig;
import device.DeviceInfo;
import res.StringResources;

/**
 * The app's Application: it builds what the app shares (its context, the device's values, its configuration)
 * before the launcher starts.
 */
public class SPApplication extends Application {

    private AppConfiguration configuration;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        configuration = new AppConfiguration(this, DeviceInfo.LayoutConfig.of(this));
        JsonConfig.getInstance()
                .put("projectId", configuration.getProjectId())
                .put("bundleId", getString(StringResources.bundle_id))
                .put("language", Locale.getDefault().getLanguage())
                .put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))
                .put("model", Build.MODEL)
                .put("systemName", "Android")
                .put("systemVersion", Build.VERSION.RELEASE);
    }

    public AppConfiguration getConfiguration() {
        return configuration;
    }
}
