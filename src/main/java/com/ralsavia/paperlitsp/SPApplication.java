package com.ralsavia.paperlitsp;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

import api.RemoteApi;
import api.RequestValidator;
import app.config.AppConfiguration;
import app.feed.DownloadManager;
import core.AppContext;
import core.JsonConfig;
import device.DeviceInfo;
import executor.JobExecutor;
import executor.UIThread;
import feed.Session;
import navigation.Navigator;
import network.DigiContentCache;
import res.StringResources;
import routing.ScreenNavigator;

/**
 * The app's Application: it builds what the app shares (its context, the device's values, its configuration, the
 * worker and main-thread poster, the backend API and the navigator) before the launcher starts.
 */
public class SPApplication extends Application {

    private AppConfiguration configuration;
    private JobExecutor worker;
    private UIThread mainThread;
    private RemoteApi api;
    private Navigator navigator;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        app.core.AppContext.follow(this);
        configuration = new AppConfiguration(this, DeviceInfo.LayoutConfig.of(this));
        JsonConfig device = JsonConfig.getInstance();
        device.put("projectId", configuration.getProjectId())
                .put("bundleId", getString(StringResources.bundle_id))
                .put("language", Locale.getDefault().getLanguage())
                .put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))
                .put("model", Build.MODEL)
                .put("systemName", "Android")
                .put("systemVersion", Build.VERSION.RELEASE);
        worker = new JobExecutor();
        mainThread = new UIThread();
        api = new RemoteApi(new RequestValidator(DownloadManager.getInstance(this), new Session(), configuration,
                new DigiContentCache(this), device, worker));
        navigator = new ScreenNavigator(this, configuration, worker);
    }

    public AppConfiguration getConfiguration() {
        return configuration;
    }

    public JobExecutor getWorker() {
        return worker;
    }

    public UIThread getMainThread() {
        return mainThread;
    }

    public RemoteApi getApi() {
        return api;
    }

    public Navigator getNavigator() {
        return navigator;
    }
}
