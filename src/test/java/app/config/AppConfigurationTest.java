/*
 * Tests AppConfiguration, built by SPApplication at start from the app's bundled settings, and
 * what it keeps in the app's shared preferences. There are two ways to change it:
 * applyParsedConfiguration takes MutableData, merges it over what is there and saves it, and
 * updateConfiguration takes a JSON string in which flattened strings and lists are rebuilt. New
 * AppConfiguration instances built from the same app and layout stand for a restart that reads the
 * saved state back. Robolectric gives each test a new application, so each starts from the bundled
 * defaults.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.paperlitcore.configuration.ToolbarCommand;
import com.ralsavia.paperlitsp.SPApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.analytics.AppConfig;
import app.feed.MutableData;
import app.res.AppResources;
import app.res.BackgroundColorKeys;
import device.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class AppConfigurationTest {

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    private final AppConfiguration config = app.getConfiguration();

    private SharedPreferences prefs() {
        // The preferences holding the saved configuration and the app version under
        // SPConfiguration.* keys.
        return app.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE);
    }

    @Test
    public void builtFromThePhoneSettingsAtStart() {
        assertEquals("http://127.0.0.1:8765/publications", config.getPublicationsUrl());
        assertEquals(Arrays.asList("magazine"), config.getTemplates());
        assertEquals("FilmTv", config.getAppName());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletsReadTheTabletSettings() {
        // The sw600dp qualifier makes the device a tablet, whose template list adds grid.
        assertEquals(Arrays.asList("magazine", "grid"), config.getTemplates());
    }

    @Test
    public void savedConfigurationIsKeptOnlyForTheSameVersionCode() {
        prefs().edit().putString("SPConfiguration.savedConfiguration", "{\"newsstand\":{\"searchUrl\":\"saved\"}}").apply();
        // With no stored app version, a new instance keeps the saved searchUrl.
        assertEquals("saved", new AppConfiguration(app, DeviceInfo.LayoutConfig.DISPLAY_PHONE).getSearchUrl());

        // A stored version code of 99 does not match the app's, so the next instance ignores the
        // saved JSON, deletes it and falls back to the bundled search URL.
        prefs().edit().putInt("SPConfiguration.appVersion", 99).apply();
        assertEquals("http://127.0.0.1:8765/search", new AppConfiguration(app, DeviceInfo.LayoutConfig.DISPLAY_PHONE).getSearchUrl());
        assertFalse(prefs().contains("SPConfiguration.savedConfiguration"));
    }

    @Test
    public void parsedConfigurationIsMergedAndSavedAndThePreviewerDropsBilling() {
        // The merge replaces searchUrl but keeps the bundled publicationsUrl. The project base URL
        // is projectsUrl plus "/filmtv", here "p/filmtv".
        config.applyParsedConfiguration(new MutableData().setData("{\"newsstand\":{\"searchUrl\":\"remote\"},\"billing\":{\"projectsUrl\":\"p\"}}"));
        assertEquals("remote", config.getSearchUrl());
        assertEquals("http://127.0.0.1:8765/publications", config.getPublicationsUrl());
        assertEquals("p/filmtv", config.getProjectBaseUrl());
        assertTrue(prefs().getString("SPConfiguration.savedConfiguration", "").contains("remote"));

        config.applyParsedConfiguration(new MutableData().setData("{\"platform\":{\"isAppPreviewer\":true}}"));
        // This instance reads the saved isAppPreviewer flag, so the billing section it is given is
        // not applied: the URL stays "p/filmtv" and account login is off.
        AppConfiguration previewer = new AppConfiguration(app, DeviceInfo.LayoutConfig.DISPLAY_PHONE);
        previewer.applyParsedConfiguration(new MutableData().setData("{\"billing\":{\"projectsUrl\":\"previewer\"}}"));
        assertEquals("p/filmtv", previewer.getProjectBaseUrl());
        assertFalse(previewer.isAppAccountLoginEnabled());
    }

    @Test
    public void liveUpdateUnflattensStringsAndTemplates() {
        // "[grid,list]" becomes a list of two templates, and "{title=Films,menu=Menu}" becomes a
        // JSON object inside ui.
        config.updateConfiguration("{\"newsstand\":{\"templates\":\"[grid,list]\"},\"ui\":{\"strings\":{\"en\":\"{title=Films,menu=Menu}\"}}}");
        assertEquals(Arrays.asList("grid", "list"), config.getTemplates());
        assertTrue(config.getStringForKey("ui").contains("\"title\":\"Films\""));
    }

    @Test
    public void endpointsAndFlags() {
        assertEquals("http://127.0.0.1:8765/login", config.getLoginUrl());
        assertEquals("http://127.0.0.1:8765/account", config.getDeviceUrl());
        // The process URL is an empty string when it is not configured, while an absent Flurry key
        // gives null.
        assertEquals("", config.getProcessUrl());
        assertEquals("http://127.0.0.1:8765/feeds/{lang}", config.getRalsaviaFeedsUrl());
        assertTrue(config.isPaywallActive());
        assertTrue(config.hasPurchaseOptions());
        assertTrue(config.isIssuePreviewAvailable());
        assertFalse(config.isFreepassAvailable());
        assertTrue(config.isAnnotationsToolEnabled());
        assertNull(config.getFlurryApiKey());
        assertTrue(config.isUiMenu());
    }

    @Test
    public void ratingDialogShowsOnceTheCounterReachesTheThreshold() {
        // Each call counts. The first five calls answer false and the sixth true; a reset starts
        // the count again.
        for (int i = 0; i < 5; i++) {
            assertFalse(config.shouldShowInAppRatingDialog());
        }
        assertTrue(config.shouldShowInAppRatingDialog());
        config.resetInAppRatingCounter();
        assertFalse(config.shouldShowInAppRatingDialog());
    }

    @Test
    public void onboardingProductBundleAndLastIssueArePersisted() {
        assertFalse(config.getOnboardingShown());
        config.setOnboardingShown(true);
        assertTrue(config.getOnboardingShown());
        assertEquals("Welcome", config.getOnboarding().getContent().getTitle());

        config.markProductBundle("gold");
        assertTrue(config.isProductBundleMarked("gold"));
        assertFalse(config.isProductBundleMarked("silver"));

        // A new instance reads issue7 of pub1 back, so the last issue is persisted.
        config.saveLastIssue("pub1", "issue7", null, DeviceInfo.LayoutConfig.DISPLAY_PHONE);
        AppConfiguration restarted = new AppConfiguration(app, DeviceInfo.LayoutConfig.DISPLAY_PHONE);
        assertEquals("issue7", restarted.getLastIssue(null, DeviceInfo.LayoutConfig.DISPLAY_PHONE).getIssueId());
        assertEquals("pub1", restarted.getLastIssue(null, DeviceInfo.LayoutConfig.DISPLAY_PHONE).getPublicationId());
    }

    @Test
    public void toolbarCommandsGateSsoAndSubscriptions() {
        List<ToolbarCommand> commands = config.getNewsstandCommands();
        // Three commands: index 1 is Account, enabled while SSO login is available, and index 2 is
        // Subscriptions, enabled while in-app purchase is on.
        assertEquals(3, commands.size());
        assertTrue(commands.get(1).getBooleanForKey("isEnabled"));
        assertEquals("Account", commands.get(1).getStringForKey("title"));
        assertEquals("Subscriptions", commands.get(2).getStringForKey("title"));
        assertTrue(commands.get(2).getBooleanForKey("isEnabled"));
        assertEquals("ralsavia://opensearch", config.getNewsstandMenuCommands().get(0).getAction());

        config.applyParsedConfiguration(new MutableData().setData(
                "{\"billing\":{\"appAccountLogin\":{\"enabledTypes\":[]},\"inappPurchase\":{\"enabled\":false}}}"));
        commands = config.getNewsstandCommands();
        assertFalse(commands.get(1).getBooleanForKey("isEnabled"));
        assertFalse(commands.get(2).getBooleanForKey("isEnabled"));
    }

    @Test
    public void navigationHeadersAndWebContents() {
        assertEquals(MenuConfig.MenuType.SIDEBAR, config.getMenuType());
        assertEquals(4, config.getNavigationConfig().getMenuItems().size());
        assertFalse(config.getNavigationConfig().isArchiveEnabled());
        assertEquals("About", config.getWebContentsItems().get(0).getTitle());
        assertFalse(config.isHeadersEnabled());

        // A tabbar with an enabled archive item turns archiving on. The header channel URL ending
        // in /42 gives the id 42.
        config.updateConfiguration("{\"ui\":{\"menuType\":\"tabbar\"},\"tabbar\":{\"items\":[{\"isEnabled\":true,\"tag\":\"archive\"}]},"
                + "\"headers\":{\"channels\":[{\"url\":\"http://h/c/42\",\"title\":\"News\",\"isEnabled\":true}]}}");
        assertEquals(MenuConfig.MenuType.TABBAR, config.getMenuType());
        assertTrue(config.getNavigationConfig().isArchiveEnabled());
        assertEquals(42, config.getHeaderChannels().get(0).getUrlId());
        assertTrue(config.hasHeaderCommands());
    }

    @Test
    public void paywallLoginFormsAndCouponTypePrecedence() {
        // The paywall types come in this order from the bundled settings.
        assertEquals(Arrays.asList(PaywallConfig.PaywallType.BUY, PaywallConfig.PaywallType.SUBSCRIPTIONS,
                PaywallConfig.PaywallType.REGISTRATION, PaywallConfig.PaywallType.LOGIN), config.getPaywallTypes());
        assertEquals("Already a subscriber?", config.getLoginTitle());
        assertEquals("Create a free account.", config.getRegistrationDescription());
        assertEquals("You are signed in.", config.getFormText("sso"));
        assertEquals(2, config.getForm("sso").getFields().size());
        assertEquals(Arrays.asList("sso"), config.getEnabledLoginTypes());
        assertEquals("filmtv-facebook", new SocialLoginConfig().setData(config.getStringForKey("oauth")).getFacebook());

        // Without dpmPromoCodes the type is DEFAULT. Once dpmPromoCodes is enabled it takes
        // precedence, and its redeemUrl becomes the coupons URL.
        assertEquals(PromoType.DEFAULT, config.getCouponsType());
        config.updateConfiguration("{\"billing\":{\"dpmPromoCodes\":{\"enabled\":true,\"redeemUrl\":\"dpm\"}}}");
        assertEquals(PromoType.DPM_PROMO_CODE, config.getCouponsType());
        assertEquals("dpm", config.getCouponsUrl());
    }

    @Test
    public void newsstandBannerUrlsAreTrimmedAndValidated() {
        // Each URL is trimmed. The blank entry and "not a url" are dropped, and the rest keep
        // their order.
        config.updateConfiguration("{\"advertising\":{\"newsstandBanners\":{\"enabled\":true,"
                + "\"customerUrls\":[\" http://ads.local/a \",\"   \",\"not a url\",\"https://ads.local/b\"]}}}");
        assertEquals(Arrays.asList("http://ads.local/a", "https://ads.local/b"), config.getAdvertisingIds());
        assertTrue(config.isNewsstandBannersEnabled());
    }

    @Test
    public void themeIdsResolveToAlternatesAndColoursToTokens() {
        ThemeColorResolver resolver = new ThemeColorResolver();
        // A context resolves to the alternate secondary colour; null gives the base one.
        assertEquals(AppResources.secondaryColorAlternate, resolver.getSecondaryColor(app));
        assertEquals(AppResources.secondaryColor, resolver.getSecondaryColor(null));
        assertEquals(AppResources.legacyToolbarColor, resolver.getLegacyColorFor(resolver.getToolbarColor(app)));
        // The status bar colour has no legacy counterpart and maps to 0.
        assertEquals(0, resolver.getLegacyColorFor(AppResources.statusBarColor));

        View view = new View(app);
        view.setBackgroundColor(BackgroundColorKeys.firstAccent);
        assertEquals(AppResources.firstAccentToken, resolver.getViewColorToken(view));
        TextView text = new TextView(app);
        text.setTextColor(0xFF123456);
        // A text colour matching no known token gives -1.
        assertEquals(-1, resolver.getTextColorToken(text));
    }

    @Test
    public void multimediaLabelsAndAnalyticsConfig() {
        // The labels come from the newsstand section; the first category's second item is of kind
        // audio.
        CategoriesConfiguration labels = new IssueConfig().setData(config.getStringForKey("newsstand")).getMultimediaContentsLabels();
        assertEquals("Multimedia", labels.getCategories().get(0).getCategoryLabel());
        assertEquals("audio", labels.getCategories().get(0).getItems().get(1).getKind());

        // The bundled analytics section yields a disabled config, while an enabled datalysm
        // section yields an enabled one.
        assertFalse(AppConfig.create(new AnalyticsConfig().setData(config.getStringForKey("analytics"))).isEnabled());
        assertTrue(AppConfig.create(new AnalyticsConfig().setData("{\"datalysm\":{\"enabled\":true,\"appName\":\"FilmTv\"}}")).isEnabled());
    }
}
