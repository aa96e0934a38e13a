/*
 * Tests AdvertisingService under Robolectric at xhdpi density. Before each test the service is
 * created and registered, so that binding its intent reaches this instance, and then the launcher
 * binds the app's services. The tests cover start-up with the home activity (cookie pruning, a
 * random number stored in preferences and JsonConfig, a hidden loader page), offline starts, a
 * start deferred until resume, the banner's placement, timeout and moves between screens, and the
 * interstitial's count. The advertising section comes from a saved remote configuration that a new
 * AppConfiguration reads.
 */
package app.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import app.config.AppConfiguration;
import core.AppContext;
import core.JsonConfig;
import device.DeviceInfo;
import legacy.LegacyConfiguration;
import pages.WebPageFragment;
import remoteconfig.RemoteConfig;
import res.ViewIds;
import service.InterstitialHost;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AdvertisingServiceTest {

    /**
     * Asset page the service loads first; the tests expect ads to be enabled once it has finished.
     */
    private static final String LOADER = "file:///android_asset/adv/loader.html";

    private final Context app = RuntimeEnvironment.getApplication();
    private AdvertisingService service;

    @Before
    public void bindableService() {
        service = Robolectric.setupService(AdvertisingService.class);
        Intent advertising = new Intent(app, AdvertisingService.class);
        // From here on, a bindService call for the AdvertisingService intent receives this
        // service's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                advertising, advertising.getComponent(), service.onBind(null));
        com.ralsavia.paperlitsp.Launcher.bindServices();
    }

    /** The advertising section as a remote configuration saved by an earlier run gives it at the next start. */
    private void savedAdvertising(String advertising) {
        // commit writes synchronously, so the AppConfiguration built next already reads the saved
        // section.
        app.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE).edit()
                .putString("SPConfiguration.savedConfiguration", "{\"advertising\":" + advertising + "}").commit();
        new AppConfiguration(app, DeviceInfo.LayoutConfig.DISPLAY_PHONE);
    }

    private PPNativeHomeActivity home() {
        // setup drives the activity through create, start and resume, and idling the main looper
        // then runs the work those steps posted.
        PPNativeHomeActivity home = Robolectric.buildActivity(PPNativeHomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    private WebView loader() {
        // Reads the private loaderWebView field by reflection; it is null before a loader exists
        // and again once the loader is done.
        return ReflectionHelpers.getField(service, "loaderWebView");
    }

    private void loaderLoaded() {
        WebView loader = loader();
        // Stands in for the page load by calling the loader's client onPageFinished directly, then
        // runs what that call posted.
        shadowOf(loader).getWebViewClient().onPageFinished(loader, LOADER);
        ShadowLooper.idleMainLooper();
    }

    private static Object randomNumber() {
        // The number the service publishes into JsonConfig's root, or null when none was
        // published.
        return JsonConfig.getInstance().getRootObject().opt("randomNumber");
    }

    @Test
    public void anOnlineStartKeepsTheKeptCookiesStoresANumberAndLoadsTheLoaderHidden() {
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie(".publisher-ads.example", "tracking=1");
        cookies.setCookie(".publisher-ads.example", "OAX=ade");
        cookies.setCookie("inapp.publisher.example", "logintoken=abc");
        cookies.setCookie("other.example", "session=1");

        home();

        // For the ad domain only the OAX cookie survives the start; the tracking cookie is
        // removed.
        assertEquals("OAX=ade", cookies.getCookie(".publisher-ads.example"));
        // startsWith allows other cookies to follow the login token on that host.
        assertTrue(cookies.getCookie("inapp.publisher.example").startsWith("logintoken=abc"));
        // Cookies for unrelated hosts are cleared.
        assertNull(cookies.getCookie("other.example"));
        long number = app.getSharedPreferences("ADV_PREFERENCES", Context.MODE_PRIVATE).getLong("RANDOM_NUMBER", -1);
        // A new number lies between 1100000000 and 1999999999 inclusive, and the same value is
        // published to JsonConfig.
        assertTrue(number >= 1100000000L && number <= 1999999999L);
        assertEquals(number, randomNumber());
        assertEquals(LOADER, shadowOf(loader()).getLastLoadedUrl());
        // The loader has no parent view, so it loads without being shown.
        assertNull(loader().getParent());
        assertFalse(service.isEnabled());

        WebView loader = loader();
        loaderLoaded();
        assertTrue(service.isEnabled());
        // Once finished, the loader is navigated to about:blank and the service drops its
        // reference to it.
        assertEquals("about:blank", shadowOf(loader).getLastLoadedUrl());
        assertNull(loader());
    }

    @Test
    public void offlineTheAdsAreOnOnlyWithTheNumberOfAnEarlierStart() {
        // Clearing the active network makes the start run offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        PPNativeHomeActivity home = home();
        // Offline with no stored number, ads stay off, nothing is published and no loader is made.
        assertFalse(service.isEnabled());
        assertNull(randomNumber());
        assertNull(loader());

        app.getSharedPreferences("ADV_PREFERENCES", Context.MODE_PRIVATE).edit().putLong("RANDOM_NUMBER", 1234567890L).commit();
        // With a number kept from an earlier start, initialize enables ads at once, publishes that
        // number and makes no loader.
        service.initialize(AppContext.getInstance(), home, RemoteConfig.getInstance());
        assertTrue(service.isEnabled());
        assertEquals(1234567890L, randomNumber());
    }

    @Test
    public void aStartWithoutAnActivityWaitsForResumeAndOneWithoutALoaderEnablesAtOnce() throws Exception {
        // Without an activity, no loader is made until resume provides one.
        service.initialize(AppContext.getInstance(), null, RemoteConfig.getInstance());
        assertNull(loader());
        service.resume(home());
        assertEquals(LOADER, shadowOf(loader()).getLastLoadedUrl());

        // An empty legacy configuration leaves the service with no loader to run, so a second
        // service is enabled as soon as it initializes.
        LegacyConfiguration.getInstance().setConfiguration("{}");
        AdvertisingService other = Robolectric.setupService(AdvertisingService.class);
        other.initialize(AppContext.getInstance(), home(), RemoteConfig.getInstance());
        assertTrue(other.isEnabled());
    }

    @Test
    public void theBannerShowsInTheHomeContainerAndGoesAfterItsTimeout() {
        savedAdvertising("{\"banner\":{\"enabled\":true,\"customerUrl\":\"adv/banner.html?width=320\"}}");
        ViewGroup container = home().findViewById(ViewIds.bannerContainer);

        assertEquals(1, container.getChildCount());
        WebView banner = (WebView) container.getChildAt(0);
        assertEquals("file:///android_asset/adv/banner.html?width=320", shadowOf(banner).getLastLoadedUrl());
        // xhdpi: 320 dp wide, and the height left at its 50 dp.
        assertEquals(640, banner.getLayoutParams().width);
        // 50 dp at xhdpi's factor of 2 gives 100 px.
        assertEquals(100, banner.getLayoutParams().height);

        // Advancing the main looper 30 s passes the banner's timeout: the banner leaves its
        // container, yet isBannerShown stays true.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(0, container.getChildCount());
        assertTrue(service.isBannerShown());
    }

    @Test
    public void aShownBannerMovesToTheNextScreenThatAsksForIt() {
        // This URL has no width parameter, so the banner is laid out at MATCH_PARENT width.
        savedAdvertising("{\"banner\":{\"enabled\":true,\"customerUrl\":\"adv/banner.html\"}}");
        ViewGroup first = home().findViewById(ViewIds.bannerContainer);
        WebView banner = (WebView) first.getChildAt(0);

        PPNativeHomeActivity next = home();
        ViewGroup second = next.findViewById(ViewIds.bannerContainer);
        // Opening a second home moves the same WebView out of the first container and into the new
        // one.
        assertSame(banner, second.getChildAt(0));
        assertEquals(0, first.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(0, second.getChildCount());
        // After the timeout, showBanner re-adds the same WebView to the screen that asks for it.
        service.showBanner(next);
        ShadowLooper.idleMainLooper();
        assertSame(banner, second.getChildAt(0));
    }

    /** Shows the interstitial over the activity's content. */
    private static class Host implements InterstitialHost {

        private final FragmentActivity activity;
        /**
         * The fragment currently shown, or null; dismissInterstitial needs it to know which
         * fragment to remove.
         */
        private WebPageFragment shown;

        Host(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void showInterstitial(WebPageFragment interstitial) {
            shown = interstitial;
            // commitNow adds the fragment synchronously, so the test can check its lifecycle
            // straight after showInterstitial returns.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, interstitial).commitNow();
        }

        @Override
        public void dismissInterstitial() {
            activity.getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
            shown = null;
        }
    }

    @Test
    public void theInterstitialShowsAtItsCountAndGoesAtTheNextCall() {
        savedAdvertising("{\"interstitial\":{\"enabled\":true,\"customerUrl\":\"adv/interstitial.html\",\"refresh\":\"5\"}}");
        Host host = new Host(home());
        // Before the loader has finished, a call shows nothing.
        service.showInterstitial(host);
        assertNull(host.shown);

        loaderLoaded();
        // After the loader finishes, the first two calls show nothing and the third shows the
        // interstitial.
        service.showInterstitial(host);
        service.showInterstitial(host);
        assertNull(host.shown);
        service.showInterstitial(host);
        WebPageFragment interstitial = host.shown;
        // The fragment is added over android.R.id.content, and its web view loads the resolved
        // asset URL.
        assertEquals("STARTED", interstitial.getLifecycleState());
        assertEquals("file:///android_asset/adv/interstitial.html", shadowOf((WebView) interstitial.getView()).getLastLoadedUrl());

        // The next call dismisses the interstitial through the host, which clears shown and leaves
        // the fragment STOPPED.
        service.showInterstitial(host);
        assertNull(host.shown);
        assertEquals("STOPPED", interstitial.getLifecycleState());
    }
}
