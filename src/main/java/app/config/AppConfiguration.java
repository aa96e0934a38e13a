/*
 * Builds the app's configuration from a settings asset chosen by layout, then overlays the
 * configuration saved in shared preferences when the app version has not changed. It splits the
 * merged tree into typed section objects, and most getters delegate to those objects. Remote data
 * arrives through applyParsedConfiguration or updateConfiguration; both merge new JSON and rebuild
 * the sections, and only the first persists the result. The constructor's order matters: base
 * settings first, then preferences, then the saved overlay, then section parsing, and last the
 * legacy merged.json, which reads the billing and advertising sections. The same preferences also
 * hold onboarding, product-bundle and rating-counter flags.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.ralsavia.paperlitcore.configuration.ToolbarCommand;
import com.ralsavia.reader.activity.PPSignInActivity;
import com.ralsavia.reader.util.Configuration;
import com.ralsavia.reader.util.StreamUtils;

import device.DeviceInfo;
import legacy.LegacyConfiguration;
import logging.Logger;
import app.feed.Issue;
import app.feed.VariantSelector;
import app.feed.MutableData;
import res.StringResources;
import text.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facade contenedora de la configuración de la aplicación.
 * En si mismo es una configuración que toma como punto de partida el fichero settings y lo complementa con los datos guardados en preferencias.
 * También contiene multitud de referencias directas a sub objetos subclases de la clase Configuration.
 */
public class AppConfiguration extends Configuration<AppConfiguration> implements AppSettings {

    /**
     * Kept for the object's lifetime; used for assets, resources and package info, and handed to
     * UserDataStore and the bottom-toolbar builder.
     */
    private Context context;

    /**
     * Chooses the phone or tablet settings asset at construction, and later feeds
     * getVariantSettings and getLayoutConfig.
     */
    private DeviceInfo.LayoutConfig layoutConfig;

    private String appName;
    private String appPackage;
    /**
     * Toggled only by disable and enable; within this class only isDisabled reads it.
     */
    private boolean disabled;
    /**
     * Set to true only when applyParsedConfiguration gets through merge, parse and save without an
     * exception; nothing here sets it back to false.
     */
    private boolean configurationLoaded;

    public AppConfiguration(Context context, DeviceInfo.LayoutConfig layoutConfig) {
        this.context = context;
        this.layoutConfig = layoutConfig;

        // If the asset cannot be read, this is the empty string.
        String settingsContents = loadSettingsAsset(context.getAssets(), layoutConfig);

        // The asset becomes the base data, so the saved configuration merged below overrides it
        // key by key.
        setData(settingsContents);
        this.appName = context.getString(StringResources.app_name);
        this.appPackage = context.getString(StringResources.app_id);
        // Must be set before loadSavedConfiguration, which reads and writes these preferences. It
        // is the same "Ralsavia" file that ConfigurationManager opens.
        this.preferences = context.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE);

        // Returns the empty string when the app version changed; in that case the stored copy has
        // already been deleted.
        String savedConfiguration = loadSavedConfiguration();
        // The merge must run before parseSections so that the section objects are built from the
        // overridden values.
        applySavedConfiguration(savedConfiguration);
        parseSections();

        // Cargar fichero merged.json, y convertirlo a objeto JSON.
        loadLegacyConfiguration(context);
    }

    /**
     * Carga del asset correspondiente al settings.
     * Habrá uno por cada layout.
     */
    private String loadSettingsAsset(AssetManager assets, DeviceInfo.LayoutConfig layoutConfig) {

        String assetFileName;
        // Any layout other than DISPLAY_PHONE, including null, takes the tablet asset.
        boolean isPhone = (layoutConfig == DeviceInfo.LayoutConfig.DISPLAY_PHONE);

        if (isPhone) {
            assetFileName = "settings.phone";
        } else {
            assetFileName = "settings.tablet";
        }

        // Stays empty when opening or reading the asset fails; the failure is only logged.
        String settingsContents = "";
        try {
            InputStream is = assets.open(assetFileName);
            settingsContents = StreamUtils.readStream(is, "UTF-8");
        } catch (IOException e) {
            Logger.error("Failed to load settings from assets");
        }
        return settingsContents;
    }

    /**
     * Assigned in the constructor before any method reads it; several preference helpers still
     * check it for null.
     */
    private SharedPreferences preferences;

    // "billing"
    private RootConfig billingConfig;
    // "advertising"
    private AdsConfig advertisingConfig;
    // "analytics"
    private AnalyticsConfig analyticsConfig;
    // "support"
    private PrivacyConfig supportConfig;
    // "ui"
    private MenuConfig uiConfig;
    // "behaviours"
    private FeedbackConfig behavioursConfig;
    // "whitelist"
    private UrlConfig whitelistConfig;
    // "newsstand"
    private IssueConfig newsstandConfig;
    // "platform"
    private PushConfig platformConfig;
    // "reports"
    private DownloadNotifyConfig reportsConfig;
    // "headers"
    private ChannelsConfiguration headersConfig;
    // "tabbar" o "menu", según el tipo de menú de la sección "ui"
    private NavigationConfig navigationConfig;
    // "feed"
    private ChannelsConfig feedConfig;
    // "reader"
    private PdfConfig readerConfig;
    // "gallery"
    private GalleryConfig galleryConfig;
    // "startup"
    private StartupConfiguration startupConfig;
    // "oauth"
    private SocialLoginConfig oauthConfig;
    // "webContents"
    private EnabledItemList webContentsConfig;
    // "paywall"
    private PaywallConfig paywallConfig;
    // "customBehaviours"
    private DpmConfig customBehavioursConfig;
    // "featuredArticles"
    private FeaturedArticlesConfig featuredArticlesConfig;
    // "ralsaviaFeeds"
    private FeedConfiguration ralsaviaFeedsConfig;

    /**
     * Written by ConfigurationManager with the result of the remote update call.
     */
    private boolean firebaseUpdated;

    /**
     * Reads and writes the last opened issue through saveLastIssue and getLastIssue.
     */
    private UserDataStore newsstandSettings;

    /**
     * Parseo de las sub-propiedades de la configuración.
     */
    private void parseSections() {

        // Rebuilds each section whose key is present; this runs in the constructor and again after
        // every merge. A section whose key is absent keeps its object from the previous call.
        // newsstandSettings is replaced on every parse with a "newsstand" section and stays null
        // otherwise. saveLastIssue and getLastIssue use it without a check, so they need
        // that section.
        if( hasKey( "newsstand" )) {
            this.newsstandSettings = new UserDataStore(context);
        }

        // Behaviours
        if( hasKey( "behaviours" )) {
            behavioursConfig = new FeedbackConfig().setData( getStringForKey( "behaviours" ));
        }

        // Billing
        if( hasKey( "billing" )) {
            billingConfig = (RootConfig) new RootConfig().setData( getStringForKey( "billing" ));
        }

        // Ads
        if( hasKey( "advertising" )) {
            advertisingConfig = new AdsConfig().setData( getStringForKey( "advertising" ));
        }

        // Analytics
        if( hasKey( "analytics" )) {
            analyticsConfig = new AnalyticsConfig().setData( getStringForKey( "analytics" ));
        }

        // Support
        if( hasKey( "support" )) {
            supportConfig = new PrivacyConfig().setData( getStringForKey( "support" ));
        }

        // Whitelist
        if( hasKey( "whitelist" )) {
            whitelistConfig = new UrlConfig().setData( getStringForKey( "whitelist" ));
        }

        // Newsstand
        if( hasKey( "newsstand" )) {
            newsstandConfig = new IssueConfig().setData( getStringForKey( "newsstand" ));
        }

        // oauth
        if( hasKey( "oauth" )) {
            oauthConfig = new SocialLoginConfig().setData( getStringForKey( "oauth" ));
        }

        // UI
        if( hasKey( "ui" )) {
            uiConfig = new MenuConfig().setData( getStringForKey( "ui" ));

            // The "ui" section's menu type picks which top-level section feeds the navigation:
            // TABBAR reads "tabbar", and every other type reads "menu".
            String menuType = (uiConfig.getMenuType() == MenuConfig.MenuType.TABBAR) ? "tabbar" : "menu";
            // Rebuilt only when "ui" is present, so navigationConfig stays null if no parse ever
            // saw a "ui" key.
            navigationConfig = new NavigationConfig().setData( getStringForKey( menuType ));
        }

        // Feed
        if( hasKey( "feed" )) {
            feedConfig = new ChannelsConfig().setData( getStringForKey( "feed" ));
        }

        // Reader
        if( hasKey( "reader" )) {
            readerConfig = new PdfConfig().setData( getStringForKey( "reader" ));
        }
        if (hasKey("webContents")) {
            webContentsConfig = new EnabledItemList( ).setData(getStringForKey("webContents"));
        }

        // Gallery
        if( hasKey( "gallery" )) {
            galleryConfig = new GalleryConfig().setData( getStringForKey( "gallery" ));
        }

        // Startup
        if( hasKey( "startup" )) {
            startupConfig = new StartupConfiguration().setData( getStringForKey( "startup" ));
        }

        // Estas secciones se crean aunque no existan en el settings
        if( platformConfig == null) {
            platformConfig = new PushConfig().setData( getStringForKey( "platform" ));
        }
        if( reportsConfig == null) {
            reportsConfig = new DownloadNotifyConfig( ).setData(getStringForKey("reports"));
        }
        if( paywallConfig == null) {
            paywallConfig = new PaywallConfig( ).setData(getStringForKey("paywall"));
        }

        // Custom behaviours
        if (customBehavioursConfig == null) {
            customBehavioursConfig = new DpmConfig().setData(getStringForKey("customBehaviours"));
        }

        if( hasKey("headers")) {
            headersConfig = new ChannelsConfiguration().setData( getStringForKey( "headers" ));
        }

        if (hasKey("featuredArticles")) {
            featuredArticlesConfig = new FeaturedArticlesConfig().setData( getStringForKey("featuredArticles"));
        }

        if (hasKey("ralsaviaFeeds")) {
            ralsaviaFeedsConfig = new FeedConfiguration( ).setData(getStringForKey("ralsaviaFeeds"));
        }

    }

    public String getDefaultString() {
        return "";
    }

    void setBundleId(String bundleId){
        // Needs platformConfig, which parseSections always creates in the constructor;
        // ConfigurationManager calls this in the same package.
        platformConfig.setBundleId( bundleId );
    }

    /**
     * Guarda la versión de la app dentro del paquete.
     */
    private void saveAppVersion(int appIndex) {
        // apply writes asynchronously, so the value may not yet be on disk when this returns.
        preferences.edit()
                .putInt("SPConfiguration.appVersion", appIndex)
                .apply();
    }

    private int loadAppVersion() {
        // -1 when nothing was ever stored. On a first run with, for example, versionCode 12, the
        // check in loadSavedConfiguration fails, stores 12 and discards any saved configuration.
        return preferences.getInt("SPConfiguration.appVersion", -1);
    }

    /**
     * Devuelve la configuración guardada sólo si la versión de la app no ha cambiado;
     * en otro caso guarda la nueva versión y descarta la configuración guardada.
     */
    private String loadSavedConfiguration() {
        String savedConfiguration = preferences.getString("SPConfiguration.savedConfiguration", "");
        int savedVersion = loadAppVersion();
        // Stays 0 if the package lookup fails, and is then compared and stored like any real
        // version code.
        int currentVersion = 0;
        try {
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Same build: the stored string is returned as-is, and it may be empty if nothing was
        // saved yet.
        if (currentVersion == savedVersion) {
            return savedConfiguration;
        }
        // A new build records its version and drops the stored configuration, so settings saved by
        // an older build are never overlaid on the new assets.
        saveAppVersion(currentVersion);
        preferences.edit().remove("SPConfiguration.savedConfiguration").apply();
        return "";
    }

    private void applySavedConfiguration(String savedConfiguration) {
        try {
            // An empty string skips the merge entirely.
            if (!StringUtils.isEmpty(savedConfiguration)) {
                mergeAll(savedConfiguration);
            }
        } catch (IllegalArgumentException e) {
            // On a merge error the stored copy is removed, so the next launch does not fail on the
            // same data again.
            Logger.warn("Exception applying the saved configuration. Removing it for safety");
            preferences.edit().remove("SPConfiguration.savedConfiguration").apply();
        }
    }

    private void putIfEnabled(JSONObject object, boolean checkValue, String key, String value) throws JSONException {
        // When the flag is false the key is left out of the object altogether; it is not written
        // as null or as empty.
        if (checkValue) {
            object.put(key, value);
        }
    }

    /**
     * These advertising helpers dereference advertisingConfig directly, so they need the
     * "advertising" section; loadLegacyConfiguration catches any exception they raise.
     */
    private boolean isAdvertisingEnabled() {
        return advertisingConfig.isBannerEnabled();
    }

    private boolean isInterstitialEnabled() {
        return advertisingConfig.isInterstitialEnabled();
    }

    private boolean isGoogleAnalyticsEnabled() {
        // A missing analytics section counts as disabled.
        return analyticsConfig != null && analyticsConfig.isGoogleEnabled();
    }

    private String getInterstitialUrl() {
        return advertisingConfig.getInterstitialCustomerUrl();
    }

    private String getInterstitialRefresh() {
        return advertisingConfig.getInterstitialRefreshUrl();
    }

    /**
     * Completa el fichero merged.json con las URLs de billing y publicidad y lo pasa a la
     * configuración legacy.
     */
    private void loadLegacyConfiguration(Context context) {
        AssetManager assets = context.getAssets();
        try {
            // Reads merged.json from assets and adds the billing and advertising URLs before
            // handing the result to the legacy singleton.
            String rootJson = StreamUtils.readStream(assets.open("merged.json"), "UTF-8");
            JSONObject jsonObject = new JSONObject(rootJson);

            // The two billing URLs are always written, even when their values are null or empty.
            jsonObject.put("billing-inapp-transactions-url", billingConfig.getRegisterTransactionUrl());
            jsonObject.put("billing-restore-transactions-url", billingConfig.getRestoreTransactionUrl());

            boolean isAdvertisingEnabled = isAdvertisingEnabled();
            putIfEnabled(jsonObject, isAdvertisingEnabled, "advertising-banner-url", getBannerUrl());

            boolean isInterstitialEnabled = isInterstitialEnabled();
            putIfEnabled(jsonObject, isInterstitialEnabled, "advertising-interstitial-url", getInterstitialUrl());
            putIfEnabled(jsonObject, isInterstitialEnabled, "advertising-interstitial-refresh", getInterstitialRefresh());

            // The legacy side receives the serialized string, not the JSONObject.
            LegacyConfiguration.getInstance().setConfiguration( jsonObject.toString() );
        } catch (Exception e) {
            // Any failure (missing asset, bad JSON, or an absent billing or advertising section)
            // is logged, and the legacy configuration is not set.
            Logger.warn("Failed to load the legacy configuration file: " + e.getMessage());
        }
    }

    public String getResumeFromBackgroundUrl() {
        return behavioursConfig.getResumeFromBackgroundUrl();
    }

    public boolean isPoweredByLogo() {
        return uiConfig.isPoweredByLogo();
    }

    public boolean isUiMenu() {
        // True when the ui section's menu type reports itself as a sidebar.
        return uiConfig.getMenuType().isSidebar();
    }

    public String getHome() {
        return uiConfig.getHome();
    }

    public MenuConfig.MenuType getMenuType() {
        return this.uiConfig.getMenuType();
    }

    public void setProjectId(String prjId) {
        // Writes into platformConfig, which is never rebuilt once created, so the id holds across
        // later merges.
        this.platformConfig.setProjectId( prjId );
    }

    public String getProjectId() {
        return platformConfig.getProjectId();
    }

    public boolean isAppPreviewer() {
        return platformConfig.isAppPreviewer();
    }

    public String getOneSignalAppId() {
        return platformConfig.getOneSignalAppId();
    }

    public String getConfigurationUrl() {
        return platformConfig.getConfigurationUrl();
    }

    public String getSessionTokenRequestUrl() {
        return platformConfig.getSessionTokenRequestUrl();
    }

    public String getApiTokens() {
        return platformConfig.getApiTokens();
    }

    public String getSessionTokenRevokeUrl() {
        return platformConfig.getSessionTokenRevokeUrl();
    }

    public String getDeepLinkingAppId() {
        return this.platformConfig.getDeepLinkingAppId();
    }

    public String getProjectBaseUrl() {
        // Joins the billing projects URL and the project id with a slash; for example "projects"
        // and "42" give "projects/42".
        return this.billingConfig.getProjectsUrl() + "/" + getProjectId();
    }

    public String getDeviceUrl() {
        return this.billingConfig.getDeviceUrl();
    }

    /** The device's settings are fetched when a URL is configured for them. */
    public boolean isSettingsEnabled() {
        return !StringUtils.isEmpty(getDeviceUrl());
    }

    public String getDeviceSetupUrl() {
        return this.billingConfig.getDeviceSetupUrl();
    }

    public String getSetupUrl() {
        return startupConfig.getSetupUrl();
    }

    public boolean isFlurryEnabled() {
        return analyticsConfig != null && analyticsConfig.isFlurryEnabled();
    }

    public boolean isNetMetrixEnabled() {
        return analyticsConfig != null && analyticsConfig.isNetMetrixEnabled();
    }

    public boolean isWebtrekkEnabled() {
        return analyticsConfig != null && analyticsConfig.isWebtrekkEnabled();
    }

    public String getFlurryApiKey() {
        // Null unless the analytics section exists and enables this tracker; the other analytics
        // getters below follow the same rule.
        return isFlurryEnabled() ? analyticsConfig.getFlurryApiKey() : null;
    }

    /** True once the remote configuration has been applied in this run. */
    public boolean isConfigurationLoaded() {
        return configurationLoaded;
    }

    // The analytics hub's trackers: the app's id and each tracker's settings in the "analytics" section.
    public String getAppId() {
        // Reads the raw "appId" key from the analytics section; null when that section is absent.
        return analyticsConfig != null ? analyticsConfig.getStringForKey("appId") : null;
    }

    private com.ralsavia.reader.util.JsonConfig<?> getTracker(String name) {
        // With no analytics section, a new empty AnalyticsConfig is asked instead, so callers
        // never dereference a null section; what it returns then depends on AnalyticsConfig.
        return (analyticsConfig != null ? analyticsConfig : new AnalyticsConfig()).getTracker(name);
    }

    public String getTrackingUrl(String tracker) {
        // The tracker name selects an entry in the analytics section, and "url" is read from that
        // entry.
        return getTracker(tracker).getStringForKey("url");
    }

    public boolean isChannelTrackingEnabled() {
        // The "channel", "session" and "reader" trackers are looked up by fixed names on every
        // call.
        return getTracker("channel").isEnabled();
    }

    public String getChannelKey() {
        return getTracker("channel").getStringForKey("key");
    }

    public boolean isSessionTrackingEnabled() {
        return getTracker("session").isEnabled();
    }

    public String getApiKey() {
        return getTracker("session").getStringForKey("apiKey");
    }

    public String getApiSecret() {
        return getTracker("session").getStringForKey("apiSecret");
    }

    public boolean isReaderTrackingEnabled() {
        return getTracker("reader").isEnabled();
    }

    public String getNetMetrixLanguage() {
        return analyticsConfig != null ? analyticsConfig.getNetMetrixLanguage() : null;
    }

    public String getNetMetrixOfferName() {
        return analyticsConfig != null ? analyticsConfig.getNetMetrixOfferName() : null;
    }

    public List<String> getTemplates() {
        // The newsstand getters below dereference newsstandConfig without a check, so they need
        // the "newsstand" section.
        return this.newsstandConfig.getTemplates();
    }

    public String getPrivacyPolicyUrl() {
        return this.supportConfig.getPrivacyPolicyUrl();
    }

    public String getSupportUrl() {
        return this.supportConfig.getUrl();
    }

    public String getContactUrl() {
        return this.supportConfig.getStringForKey("contactUrl");
    }

    public boolean isPrivacyPolicyAvailable() {
        return this.supportConfig.isPrivacyPolicyAvailable();
    }

    @NonNull
    public List<ToolbarCommand> getNewsstandCommands() {
        // Gives an empty list when the section carries no data; otherwise the bottom toolbar is
        // built from it.
        return buildToolbarCommands( newsstandConfig );
    }

    @NonNull
    public List<ToolbarCommand> getNewsstandMenuCommands() {
        return buildMenuCommands( newsstandConfig );
    }

    /**
     * Plain delegations to the newsstand section; each one needs that section to exist.
     */
    public String getPublicationsCategoriesUrl() {
        return this.newsstandConfig.getPublicationsCategoriesUrl();
    }

    public String getWebStoreUrl() {
        return this.newsstandConfig.getWebStoreUrl();
    }

    // The newsstand's webstore, which the paywall offers when in-app purchase is off.
    public String getNewsstandTitle() {
        return getWebStoreUrl();
    }

    public String getIssueVariantPagesUrl() {
        return this.newsstandConfig.getIssueVariantPagesUrl();
    }

    public String getIssuesPagesUrl() {
        return this.newsstandConfig.getIssuesPagesUrl();
    }

    public String getEditionsUrl() {
        return this.newsstandConfig.getStringForKey("editionsUrl");
    }

    public String getIssuesUrl() {
        return this.newsstandConfig.getIssuesUrl();
    }

    public String getSearchUrl() {
        return this.newsstandConfig.getSearchUrl();
    }

    /** The digital-content categories, the newsstand's "multimediaContentsLabels"; null when none are set. */
    public CategoriesConfiguration categoryConfig() {
        return this.newsstandConfig.getMultimediaContentsLabels();
    }

    public String getPublicationsUrl() {
        return this.newsstandConfig.getPublicationsUrl();
    }

    public String getIssueVariantsUrl() {
        return this.newsstandConfig.getVariantAssetsUrl();
    }

    public String getMyIssuesUrl() {
        return this.newsstandConfig.getMyIssuesUrl();
    }

    public NewsstandOptions getNewsstandOptions() {
        return this.newsstandConfig.getNewsstandOptions();
    }

    public boolean isDownloadAuthorized() {
        return this.newsstandConfig.isDownloadAuthorized();
    }

    public String getSettingsFileUrl() {
        // The advertising getters below need the "advertising" section; only
        // getAdvertisingSettingsUrl checks for it.
        return this.advertisingConfig.getSettingsFileUrl();
    }

    public boolean isSponsorEnabled() {
        return this.advertisingConfig.isSponsorEnabled();
    }

    public String getSponsorCustomerUrl() {
        return this.advertisingConfig.getSponsorCustomerUrl();
    }

    public ArrayList<String> getAdvertisingIds() {
        return this.advertisingConfig.getNewsstandCustomerUrls();
    }

    public String getBannerUrl() {
        return this.advertisingConfig.getBannerCustomerUrl();
    }

    public boolean isNewsstandBannersEnabled() {
        return this.advertisingConfig.isNewsstandBannersEnabled();
    }

    public String getLoginUrl() {
        // The billing getters below dereference billingConfig directly and so need the "billing"
        // section, which is stripped from remote data in the previewer.
        return this.billingConfig.getLoginUrl();
    }

    @NonNull
    public String getModalDismissUrl() {
        // Needs the "startup" section, which is parsed only when its key is present.
        return startupConfig.getModalDismissUrl();
    }

    @NonNull
    public String getShouldShowModalUrl() {
        return startupConfig.getShouldShowModalUrl();
    }

    public String getTransactionsUrl() {
        return this.billingConfig.getTransactionsUrl();
    }

    public String getOtpUrl() {
        return this.billingConfig.getOtpUrl();
    }

    public String getVerifyReceiptUrl() {
        return this.billingConfig.getVerifyReceiptUrl();
    }

    public String getCouponsUrl() {
        return this.billingConfig.getCouponsUrl();
    }

    public String getProductBundlesUrl() {
        return this.billingConfig.getProductBundlesUrl();
    }

    public String getSubscriptionsUrl() {
        return this.billingConfig.getSubscriptionsUrl();
    }

    public String getProcessUrl() {
        return this.billingConfig.getProcessUrl();
    }

    public String getLogoutUrl() {
        return this.billingConfig.getLogoutUrl();
    }

    public String getRegisterTransactionUrl() {
        return this.billingConfig.getRegisterTransactionUrl();
    }

    public String getRegisterDeviceUrl() {
        return this.billingConfig.getRegisterDeviceUrl();
    }

    public String getUserInfoUrl() {
        return this.billingConfig.getUserInfoUrl();
    }

    public boolean isBundlesEnabled() {
        return this.billingConfig.isBundlesEnabled();
    }

    public boolean isCouponsEnabled() {
        return this.billingConfig.isCouponsEnabled();
    }

    public void setOnboardingShown(Boolean onboardingShown) {
        // Guarded against null preferences, so before they exist the call does nothing.
        if (this.preferences != null) {
            SharedPreferences.Editor editor = this.preferences.edit();

            editor.putBoolean("PREF_KEY_ONBOARDING_SHOWN", onboardingShown);

            editor.apply();
        }
    }

    public Boolean getOnboardingShown() {
        if (this.preferences != null) {
            // False when the flag was never stored or preferences are missing.
            return this.preferences.getBoolean("PREF_KEY_ONBOARDING_SHOWN", false);
        } else {
            return false;
        }
    }

    public Boolean isCouponsRequired() {
        return this.billingConfig.isCouponsRequired();
    }

    public String getFormText(String option) {
        return this.billingConfig.getFormText(option);
    }

    public LoginConfig getForm(String option) {
        return this.billingConfig.getForm( option );
    }

    public boolean isInappPurchaseEnabled() {
        return this.billingConfig.isInappPurchaseEnabled();
    }

    public boolean useInAppPurchase() {
        // Same answer as isInappPurchaseEnabled.
        return isInappPurchaseEnabled();
    }

    // Compra in-app o login con cuenta de la app
    public boolean hasPurchaseOptions() {
        return isInappPurchaseEnabled() || isAppAccountLoginEnabled();
    }

    public boolean isFreepassAvailable() {
        // Null-safe: without a billing section, freepass counts as unavailable and its URL is
        // null.
        return this.billingConfig != null && this.billingConfig.isFreepassEnabled();
    }

    public String getFreepassUrl() {
        return this.billingConfig != null? this.billingConfig.getFreepassUrl() : null;
    }

    public boolean isAppAccountLoginEnabled() {
        // In the app previewer, app-account login is off regardless of the billing section;
        // billingConfig is read only when not in the previewer.
        return !this.isAppPreviewer() && this.billingConfig.isAppAccountLoginEnabled();
    }

    public String getDeletionRequestUrl() {
        return this.billingConfig.getDeletionRequestUrl();
    }

    // SSO: login with the publisher's app account.
    public boolean isSsoEnabled() {
        // The null check runs first, so a missing billing section gives false instead of an
        // exception.
        return billingConfig != null && isAppAccountLoginEnabled();
    }

    public boolean isBillingEnabled() {
        return billingConfig != null && isInappPurchaseEnabled();
    }

    public boolean isPaywallOrBilling() {
        return isPaywallActive() || isBillingEnabled();
    }

    public boolean isSubscriptionsEnabled() {
        // Boolean.TRUE.equals treats a null answer from the billing section as false.
        return billingConfig != null && Boolean.TRUE.equals(getSubscriptionsEnabled());
    }

    // Purchases go through the store's billing.
    public boolean getBillingMode() {
        return isBillingEnabled();
    }

    // The platform is the app previewer.
    public boolean isPlatformEnabled() {
        return isAppPreviewer();
    }

    // Social login: the "oauth" section gives the app's client id.
    public boolean isSocialLoginEnabled() {
        return oauthConfig != null && !StringUtils.isEmpty(oauthConfig.getClientIdAndroid());
    }

    // The store's in-app purchases.
    public boolean isStoreEnabled() {
        return isBillingEnabled();
    }

    // The paywall is on while store transactions are uploaded.
    public boolean isPaywallEnabled() {
        return isPaywallActive();
    }

    // The kind of promo codes the coupons section takes.
    public PromoType getSharedSettings() {
        return getCouponsType();
    }

    public String getRestoreTransactionUrl() {
        // Unlike the null-safe checks above, this one needs the billing section.
        return billingConfig.getRestoreTransactionUrl();
    }

    /** Forgets the sign-in: the configuration URL the user signed in to. */
    public void clearLoginState() {
        preferences.edit().remove(PPSignInActivity.CONFIGURATION_URL_KEY).apply();
    }

    public String getHomeUI() {
        return getHome();
    }

    // The advertising settings that the web templates are given (their advUrl).
    public String getAdvertisingSettingsUrl() {
        // Null when the advertising section is absent; otherwise the section's settings file URL.
        return advertisingConfig != null ? getSettingsFileUrl() : null;
    }

    public String getDeletionWarningText() {
        return this.billingConfig.getDeletionWarningText();
    }

    public boolean isServerSideProcessingEnabled() {
        return this.billingConfig.isServerSideProcessingEnabled();
    }

    public List<String> getEnabledLoginTypes() {
        return this.billingConfig.getEnabledLoginTypes();
    }

    public String getClientIdAndroid() {
        return this.oauthConfig.getClientIdAndroid();
    }

    public String getDescriptionLogout() { return this.oauthConfig.getDescriptionLogout(); }

    public boolean isSubscriptionsExpirationDateHidden() {
        // True only when a paywall section exists and it does not ask for the expiration date to
        // be shown.
        return this.paywallConfig != null && !this.paywallConfig.isShowsSubscriptionsExpirationDate();
    }

    public String getSyncUrl() {
        return this.billingConfig.getSyncUrl();
    }

    public String getRegistrationTitle() {
        // The paywall getters rely on paywallConfig, which parseSections always creates once.
        return this.paywallConfig.getRegistrationTitle();
    }

    public String getLoginTitle() {
        return this.paywallConfig.getLoginTitle();
    }

    public String getRegistrationDescription() {
        return this.paywallConfig.getRegistrationDescription();
    }

    public String getLoginDescription() {
        return this.paywallConfig.getLoginDescription();
    }

    public ArrayList<PaywallConfig.PaywallType> getPaywallTypes() {
        return this.paywallConfig.getPaywallTypes();
    }

    public String getCustomBehavioursUpdateToken() {
        // customBehavioursConfig is always created on the first parse, so this needs no null
        // check.
        return this.customBehavioursConfig.getUpdateToken();
    }

    public String getRalsaviaFeedsUrl() {
        // Null when the section is absent.
        return this.ralsaviaFeedsConfig != null ? this.ralsaviaFeedsConfig.getFeedUrl() : null;
    }

    // Canales de cabecera.
    public ArrayList<ChannelConfiguration> getHeaderChannels() {
        // Without a headers section, each call returns a new empty list.
        return headersConfig !=null? this.headersConfig.getChannels(): new ArrayList<>();
    }

    // Carrusel de artículos.
    public FeaturedArticlesConfig getFeaturedArticlesConfig(){
        return featuredArticlesConfig;
    }

    public boolean isHeadersEnabled() {
        // hasChannels only says that channels exist; hasHeaderCommands also asks whether any of
        // them is enabled.
        return (this.headersConfig !=null && this.headersConfig.hasChannels());
    }

    public boolean isHeadersConfigEnabled() {
        return this.headersConfig != null && this.headersConfig.isEnabled();
    }

    public boolean hasHeaderCommands() {
        // Returns true at the first enabled channel; it is false when there is no headers section,
        // no channels, or no enabled channel.
        if (this.headersConfig != null && this.headersConfig.hasChannels()) {
            ArrayList<ChannelConfiguration> channels = this.headersConfig.getChannels();
            for (int i = 0; i < channels.size(); ++i) {
                if (channels.get(i).isEnabled())
                    return true;
            }
            return false;
        } else
            return false;

    }

    public List<ToolbarCommand> getFeedCommands() {
        return buildMenuCommands( feedConfig );
    }

    private List<ToolbarCommand> buildToolbarCommands(Configuration configuration) {
        // A section without data yields an immutable empty list; a null section would throw here
        // instead.
        if( !configuration.hasData()) return Collections.emptyList();
        // The bottom toolbar also gets the context and this configuration, while buildMenuCommands
        // builds from the section alone.
        return ToolbarCommands.getBottomToolbarCommands( context, this, configuration );
    }

    private List<ToolbarCommand> buildMenuCommands(Configuration configuration) {
        if( !configuration.hasData()) return Collections.emptyList();
        return ToolbarCommands.getToolbarCommands( configuration );
    }

    @NonNull
    public List<ToolbarCommand> getReaderCommands() {
        return buildMenuCommands( readerConfig );
    }

    @NonNull
    public List<ToolbarCommand> getWebContentsCommands() {
        return buildMenuCommands( webContentsConfig );
    }

    public String getWhitelistUrl() {
        return this.whitelistConfig.getUrl();
    }

    public String getPdfSearchUrl() {
        return readerConfig.getPdfSearchUrl();
    }

    public boolean isIssuePriceVisible() {
        // Inverts the newsstand's hide flag, so the price shows unless the section hides it.
        return !newsstandConfig.isHidesIssuePrice();
    }

    public String getNotifyDownloadUrl() {
        // reportsConfig is always created on the first parse, so this only depends on what the
        // "reports" section held then.
        return reportsConfig.getNotifyDownloadUrl();
    }

    @NonNull
    public String getStartUrl() {
        return behavioursConfig.getStartUrl();
    }

    public String getAppFeedbackUrl() {
        return behavioursConfig.getAppFeedbackUrl();
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void disable() {
        disabled = true;
    }

    public void enable() {
        disabled = false;
    }

    public String getChannelItemsUrl() {
        // Feed getters need the "feed" section; gallery and reader getters likewise need their own
        // sections.
        return feedConfig.getChannelItemsUrl();
    }

    public String getChannelsUrl() {
        return feedConfig.getChannelsUrl();
    }

    public Boolean getSubscriptionsEnabled() {
        return billingConfig.getSubscriptionsEnabled();
    }

    public PromoType getCouponsType() {
        return billingConfig.getCouponsType();
    }

    public boolean shouldShowPublicationListAtStartUp() {
        // Needs the "behaviours" section, as do the start and feedback URLs above.
        return behavioursConfig.shouldShowPublicationListAtStartUp();
    }

    public String getGalleryUrl() {
        return this.galleryConfig.getUrl();
    }

    public boolean isFolioZoomForced() {
        return readerConfig.isFolioZoomForced();
    }

    public void saveLastIssue(String publicationId, String issueId, DisplayMetrics displayMetrics, DeviceInfo.LayoutConfig layoutConfig) {
        // setLastIssue returns an object whose save persists the change; this needs the
        // "newsstand" section.
        newsstandSettings.setLastIssue( publicationId, issueId, displayMetrics, layoutConfig ).save();
    }

    // Obtiene el último Issue.
    public Issue getLastIssue(DisplayMetrics displayMetrics, DeviceInfo.LayoutConfig layout) {
        return newsstandSettings.getLastIssue( displayMetrics, layout );
    }

    // Con el previsualizador de apps no se usa la sección billing del servidor
    private void applyBillingDefaults(MutableData jsonTree) {
        // In the previewer, the remote "billing" key is removed before merging, so whatever
        // billing section is already present stays in effect.
        if (isAppPreviewer()) {
            jsonTree.removeKey("billing");
        }
    }

    private void saveConfiguration() {
        // Stores the whole merged configuration; on the next launch loadSavedConfiguration returns
        // it if the app version is unchanged.
        preferences.edit()
                .putString("SPConfiguration.savedConfiguration", toString())
                .apply();
    }

    void setFirebaseUpdated(boolean firebase) {
        // Called by ConfigurationManager with the outcome of the remote update request.
        this.firebaseUpdated = firebase;
    }

    public boolean isFirebaseUpdated() {
        return firebaseUpdated;
    }

    public boolean isPaywallActive() {
        // The paywall counts as active whenever the startup section gives a non-empty
        // upload-transactions URL; this needs the "startup" section.
        return !StringUtils.isEmpty(startupConfig.getUploadStoreTransactionsUrl());
    }

    public String getUploadStoreTransactionsUrl() {
        return startupConfig.getUploadStoreTransactionsUrl();
    }

    public boolean isAnnotationsToolEnabled() {
        return readerConfig.isAnnotationsToolEnabled();
    }

    void applyParsedConfiguration(MutableData parser) {
        try {
            // Order matters: strip billing, merge, rebuild the sections, persist, then flag. If
            // any step throws, the later ones are skipped, so nothing is saved and
            // configurationLoaded keeps its old value. A null parser ends up here as a logged
            // NullPointerException.
            applyBillingDefaults(parser);
            mergeAll(parser.toString());

            parseSections();
            saveConfiguration();
            configurationLoaded = true;
        } catch (NullPointerException | IllegalArgumentException e) {
            Logger.error("Error parsing configuration data: " + e.getMessage());
        }
    }

    public boolean isShowMultimediaContents() {
        return this.newsstandConfig.isShowMultimediaContents();
    }

    public boolean isIssuePreviewAvailable() {
        // Null-safe, unlike most newsstand getters.
        return this.newsstandConfig != null && newsstandConfig.isIssuePreviewEnabled();
    }

    public String getWebtrekkTrackingId() {
        return isWebtrekkEnabled() ? analyticsConfig.getWebtrekkTrackingId() : null;
    }

    public String getWebtrekkTrackingCG1() {
        return isWebtrekkEnabled() ? analyticsConfig.getWebtrekkTrackingCG1() : null;
    }

    public String getWebtrekkTrackingDomain() {
        return isWebtrekkEnabled() ? analyticsConfig.getWebtrekkTrackingDomain() : null;
    }

    public String getWebtrekkTrackingCG2() {
        return isWebtrekkEnabled() ? analyticsConfig.getWebtrekkTrackingCG2() : null;
    }

    public String getGoogleTrackingId() {
        // The analytics null check is repeated here, although isGoogleAnalyticsEnabled also makes
        // it.
        return analyticsConfig != null && isGoogleAnalyticsEnabled() ? analyticsConfig.getGoogleTrackingId() : null;
    }

    public String getIssueDownloadAuthorization() {
        return this.newsstandConfig != null ? this.newsstandConfig.getIssueDownloadAuthorization() : null;
    }

    void updateConfiguration(String value) {
        JSONObject rootObject;
        try {
            // Invalid JSON is printed and leaves rootObject null, so no merge happens.
            rootObject = new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
            rootObject = null;
        }
        if( rootObject != null ) {
            // The tree passes through JsonTemplateParser before it is merged.
            new JsonTemplateParser().parseJsonTree( rootObject );

            mergeAll(rootObject.toString());
        }
        // Runs even when the JSON was invalid. Unlike applyParsedConfiguration, this path does not
        // save to preferences or set configurationLoaded.
        parseSections();
    }

    @NonNull
    public List<LinkConfig> getWebContentsItems() {
        // Empty list when the web-contents section is disabled; this needs the "webContents"
        // section to exist.
        return webContentsConfig.isEnabled()? webContentsConfig.getItems() : Collections.<LinkConfig>emptyList();
    }

    public OnboardingConfiguration getOnboarding() {
        // Null when there is no startup section or it has no onboarding.
        return startupConfig != null && startupConfig.getOnboarding() != null? startupConfig.getOnboarding() : null;
    }

    public NavigationConfig getNavigationConfig() {
        return navigationConfig;
    }

    /**
     * Marca en preferencias un bundle de producto.
     */
    public void markProductBundle(String product) {
        if (this.preferences != null) {
            SharedPreferences.Editor editor = this.preferences.edit();

            // The key is the prefix plus the product name; for example, "gold" gives
            // PREF_KEY_PRODUCT_BUNDLE_gold, and a null product gives the suffix "null".
            editor.putBoolean(
                    "PREF_KEY_PRODUCT_BUNDLE_" + product,
                    true);

            editor.apply();
        }
    }


    public Boolean isProductBundleMarked(String product) {
        if (this.preferences != null) {
            return this.preferences.getBoolean(
                    "PREF_KEY_PRODUCT_BUNDLE_" + product, false);
        } else {
            return false;
        }
    }

    /**
     * Trace with a required count of 3 and a stored counter of 0: the first three calls raise it
     * to 1, 2 and 3 and return false; from the fourth call on it returns true until
     * resetInAppRatingCounter. A counter above the count returns false every time, and a count of
     * 0 always returns false without counting.
     */
    public Boolean shouldShowInAppRatingDialog() {
        if (this.preferences != null) {
            int counter = this.preferences.getInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0);
            // The count comes from the behaviours section, so that section must exist.
            if (getInAppRatingCount() == 0) {
                return false;
            }
            if (counter == getInAppRatingCount()) {
                Logger.debug("shouldShowInAppRatingDialog - true - counter: " + counter);
                return true;
            } else {
                Logger.debug("shouldShowInAppRatingDialog - false - counter: " + counter);
                if (counter < getInAppRatingCount()) {
                    this.increaseInAppRatingCounter();
                }
                return false;
            }
        } else {
            return false;
        }
    }

    public void resetInAppRatingCounter() {
        Logger.debug("resetInAppRatingCounter");
        if (this.preferences != null) {
            SharedPreferences.Editor editor = this.preferences.edit();

            editor.putInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0);
            editor.apply();
        }
    }

    public void increaseInAppRatingCounter() {
        if (this.preferences != null) {
            SharedPreferences.Editor editor = this.preferences.edit();

            // The counter is read and rewritten separately; apply stores the new value
            // asynchronously.
            int currentCount = this.preferences.getInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0);
            currentCount += 1;
            editor.putInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", currentCount);
            editor.apply();
            Logger.debug("increaseInAppRatingCounter - new value: " + currentCount);
        }
    }

    public int getInAppRatingCount() {
        return this.behavioursConfig.getNumberOfSessionsBeforeFeedback();
    }

    public DeviceInfo.LayoutConfig getLayoutConfig() {
        return layoutConfig;
    }

    /** How this device picks an issue's variant: by its screen and layout. */
    public VariantSelector getVariantSettings() {
        // Built anew on each call from the current display metrics and the layout fixed at
        // construction.
        return new VariantSelector(context.getResources().getDisplayMetrics(), layoutConfig);
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

}
