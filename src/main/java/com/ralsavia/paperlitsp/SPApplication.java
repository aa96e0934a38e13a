package com.ralsavia.paperlitsp;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.reader.receiver.BrowserUrlBroadcastReceiver;

import java.util.Locale;

import analytics.ConfigurationBridge;
import api.RemoteApi;
import api.RequestValidator;
import app.analytics2.AnalyticsHub;
import app.analytics2.BridgeRegistry;
import app.config.AppConfiguration;
import app.feed.DownloadManager;
import content.IssueStore;
import com.ralsavia.reader.IPPApplication;
import com.ralsavia.reader.model.issue.PPIssue;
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
 * worker and main-thread poster, the backend API, the navigator and the analytics hub) before the launcher starts.
 */
public class SPApplication extends Application implements IPPApplication {

    private AppConfiguration configuration;
    private JobExecutor worker;
    private UIThread mainThread;
    private RemoteApi api;
    private Navigator navigator;
    private IssueStore issueStore;
    private AnalyticsHub analytics;
    private PPIssue currentIssue;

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
        LocalBroadcastManager.getInstance(this).registerReceiver(new BrowserUrlBroadcastReceiver(this),
                new IntentFilter(BrowserUrlBroadcastReceiver.ACTION));
        issueStore = new IssueStore(api);
        BridgeRegistry.setBridge(new ConfigurationBridge(configuration));
        analytics = new AnalyticsHub(this);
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

    public IssueStore getIssueStore() {
        return issueStore;
    }

    public AnalyticsHub getAnalytics() {
        return analytics;
    }

    @Override
    public void setCurrentIssue(PPIssue issue) {
        currentIssue = issue;
    }

    @Override
    public PPIssue getCurrentIssue() {
        return currentIssue;
    }
}
