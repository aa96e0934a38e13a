package analytics;

import app.analytics2.AnalyticsBridge;
import app.analytics2.AnalyticsHub;
import app.analytics2.HubConfigBinder;
import app.config.AppConfiguration;
import messages.AnalyticsMessage;

/**
 * The app's analytics bridge: it hands the app's configuration to each hub that is made.
 */
public class ConfigurationBridge implements AnalyticsBridge {

    private final AppConfiguration configuration;

    public ConfigurationBridge(AppConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void bindHub(AnalyticsHub hub) {
        HubConfigBinder.setHubConfig(hub, configuration);
    }

    /** Nothing in the app sends messages through the bridge. */
    @Override
    public void onEvent(AnalyticsMessage event) {
    }
}
