/*
 * Holds the analytics section of the configuration. setData splits it into one sub-config for each
 * provider key (google, flurry, adobe, netMetrix, webtrekk) and then hands itself to
 * AppConfig.create. The package-private getters expose each provider's enabled flag and keys, and
 * getTracker parses any other named section on demand.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfig;

import app.analytics.AppConfig;

public class AnalyticsConfig extends JsonConfig<AnalyticsConfig> {

    private AnalyticsProvider google;
    private AnalyticsProvider flurry;
    private AnalyticsProvider adobe;
    private AnalyticsProvider netMetrix;
    private AnalyticsProvider webtrekk;

    /**
     * Created by AppConfig.create from this config at the end of setData.
     */
    private AppConfig analyticsTracker;

    boolean isNetMetrixEnabled() {
        return netMetrix.isEnabled();
    }

    boolean isWebtrekkEnabled() {
        return webtrekk.isEnabled();
    }

    @Override
    public AnalyticsConfig setData(String data) {
        AnalyticsConfig ret = super.setData(data);
        google = new AnalyticsProvider().setData(getStringForKey("google"));
        flurry = new AnalyticsProvider().setData(getStringForKey("flurry"));
        adobe = new AnalyticsProvider().setData(getStringForKey("adobe"));
        netMetrix = new AnalyticsProvider().setData(getStringForKey("netMetrix"));
        webtrekk = new AnalyticsProvider().setData(getStringForKey("webtrekk"));
        // Runs after all five provider fields are set, so create receives this config fully
        // parsed.
        analyticsTracker = AppConfig.create(this);
        return ret;
    }

    /** The settings of one of the analytics hub's trackers (its "enabled" flag, keys and "url"); empty when none. */
    JsonConfig<?> getTracker(String name) {
        // Parses a new provider on every call; nothing is cached, unlike the five fields filled in
        // setData.
        return new AnalyticsProvider().setData(getStringForKey(name));
    }

    String getFlurryApiKey() {
        return flurry.getStringForKey("apiKey");
    }

    String getGoogleTrackingId() {
        return google.getStringForKey("trackingId");
    }

    String getNetMetrixLanguage() {
        return netMetrix.getStringForKey("language");
    }

    String getNetMetrixOfferName() {
        return netMetrix.getStringForKey("offerName");
    }

    String getWebtrekkTrackingCG1() {
        return webtrekk.getStringForKey("trackingCG1");
    }

    String getWebtrekkTrackingCG2() {
        return webtrekk.getStringForKey("trackingCG2");
    }

    String getWebtrekkTrackingDomain() {
        return webtrekk.getStringForKey("trackingDomain");
    }

    String getWebtrekkTrackingId() {
        return webtrekk.getStringForKey("trackingId");
    }

    boolean isFlurryEnabled() {
        return flurry.isEnabled();
    }

    boolean isGoogleEnabled() {
        return google.isEnabled();
    }

    private class AnalyticsProvider extends JsonConfig<AnalyticsProvider> {
    }
}
