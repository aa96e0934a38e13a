/*
 * Builds the objects the app shares once, in onCreate, and hands them out through getters. The app
 * context is set up first, then the configuration, the worker and the main-thread poster. Next
 * comes the AppGraph, which AppInjector is initialised with and which supplies the API, the
 * navigator and the issue store. The analytics bridge takes the configuration. Every getter
 * returns null until onCreate has run.
 */
package com.ralsavia.paperlitsp;

import android.app.Application;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.reader.receiver.BrowserUrlBroadcastReceiver;

import analytics.ConfigurationBridge;
import api.RemoteApi;
import app.analytics2.AnalyticsHub;
import app.analytics2.BridgeRegistry;
import app.config.AppConfiguration;
import app.di.AppGraph;
import app.injection2.AppInjector;
import content.IssueStore;
import com.ralsavia.reader.IPPApplication;
import com.ralsavia.reader.model.issue.PPIssue;
import core.AppContext;
import device.DeviceInfo;
import executor.JobExecutor;
import executor.UIThread;
import navigation.Navigator;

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
    /**
     * The issue a reader last set through IPPApplication; null until one is set.
     */
    private PPIssue currentIssue;
    private AppGraph graph;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before anything else, so each later step already finds the app context initialised.
        AppContext.init(this);
        app.core.AppContext.follow(this);
        // Sized to this device's layout; it must exist before the analytics bridge is set below.
        configuration = new AppConfiguration(this, DeviceInfo.LayoutConfig.of(this));
        worker = new JobExecutor();
        mainThread = new UIThread();
        // The graph must exist, and AppInjector must be initialised with it, before the API,
        // navigator and issue store are read from it.
        graph = new AppGraph(this);
        AppInjector.init(graph);
        api = graph.getApi();
        navigator = graph.provideNavigator();
        // Registered on the app's local broadcast manager, so BrowserUrlBroadcastReceiver.ACTION
        // broadcasts reach the receiver from any screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(new BrowserUrlBroadcastReceiver(this),
                new IntentFilter(BrowserUrlBroadcastReceiver.ACTION));
        issueStore = graph.getIssueStore();
        // The bridge wraps the same configuration object that getConfiguration returns.
        BridgeRegistry.setBridge(new ConfigurationBridge(configuration));
        // Built last, once everything above is in place.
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

    public AppGraph getGraph() {
        return graph;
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
