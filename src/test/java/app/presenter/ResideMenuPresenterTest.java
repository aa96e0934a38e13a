/*
 * Robolectric tests of ResideMenuPresenter, the side menu on the home screen, with a backend on
 * port 8765 that serves the menu configuration below and a coupons page. Some tests open the
 * home's own menu through the menu button. Others build extra presenters with presenter(), each of
 * which adds one more ResideMenu to the home content, and read it back with lastMenuOf. The
 * private helpers locate the menu's two lists and read each entry's tag, title (child 1) and icon
 * (child 0). tap() clicks an entry by tag and idles the main looper so that posted work runs
 * before the assertions.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.Launcher;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSignInActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSplashScreenActivity;
import com.ralsavia.paperlitsp.presentation.view.component.ResideMenu;
import com.ralsavia.paperlitsp.presentation.view.fragment.CouponFragment;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;
import com.ralsavia.reader.activity.PPSignInActivity;
import com.ralsavia.reader.util.HttpHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.Work;
import app.config.AppConfiguration;
import app.config.ListItemCallbacks;
import app.feed.DownloadManager;
import app.tracking.Analytics;
import backend.Backend;
import buttons.MenuItemButton;
import device.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class ResideMenuPresenterTest {

    /**
     * The four top entries exercise the fallbacks. Newsstand has an empty title, so it shows
     * "Newsstand" with the home icon. contactus carries an iconUrl on the backend. archive has a
     * titleless "home" child, which in turn holds a "credits" item.
     */
    private static final String MENU = "{\"menu\":{\"items\":["
            + "{\"isEnabled\":true,\"tag\":\"newsstand\",\"title\":\"\",\"url\":\"ralsavia://opennewsstand\"},"
            + "{\"isEnabled\":true,\"tag\":\"bookmarks\",\"title\":\"Saved\",\"url\":\"ralsavia://openbookmarks\"},"
            + "{\"isEnabled\":true,\"tag\":\"contactus\",\"title\":\"Write\",\"url\":\"ralsavia://opencontactus\","
            + "\"iconUrl\":\"http://127.0.0.1:8765/icon.png\"},"
            + "{\"isEnabled\":true,\"tag\":\"archive\",\"title\":\"Archive\",\"url\":\"ralsavia://openarchive\",\"items\":["
            + "{\"isEnabled\":true,\"tag\":\"home\",\"url\":\"ralsavia://openhome\",\"items\":[{\"isEnabled\":true,\"tag\":\"credits\"}]}]}]}}";

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    /**
     * Receives whatever the presenter passes to its section callback; the previewer's applist
     * entry passes a single null.
     */
    private final List<String> sections = new ArrayList<>();

    @Rule
    public final Backend backend = new Backend(Sample.data("configuration.json", MENU,
            "coupons", "<!DOCTYPE html><html><body><p>Two issues for one</p></body></html>"), 8765);

    @Test
    public void theMenuIsBuiltFromTheConfiguredItemsWithTheirFallbacks() throws Exception {
        PPNativeHomeActivity home = (PPNativeHomeActivity) Launcher.launch();
        // The home's startup work is drained before the menu button is clicked, so the menu
        // reflects the loaded configuration.
        Work.finish(app.getWorker());
        home.findViewById(R.id.home_menu).performClick();

        // Position 0 is the top list built from the configured items.
        List<MenuItemButton> top = entries(menuOf(home), 0);
        assertEquals(Arrays.asList("Newsstand", "Saved", "Write", "Archive"), titles(top));
        assertEquals(R.drawable.home, icon(top.get(0)));
        assertEquals(R.drawable.ic_bookmarks, icon(top.get(1)));
        assertEquals(R.drawable.icon_library, icon(top.get(3)));

        // A separate presenter is built here so its navItems can be inspected directly.
        ResideMenuPresenter menu = presenter(home, app.getConfiguration(), null);
        MenuItemData contact = menu.navItems.get(2);
        assertEquals("http://127.0.0.1:8765/icon.png", contact.getIconUrl());
        // An item given an iconUrl gets -1 as its icon resource instead of a drawable.
        assertEquals(-1, (int) contact.getIconRes());
        // The titleless child falls back to "Home" with the feed icon, and the "credits" item
        // under it is not kept as a child.
        MenuItemData child = menu.navItems.get(3).getChildren().get(0);
        assertEquals("Home", child.getTitle());
        assertEquals(R.drawable.icon_feed, (int) child.getIconRes());
        assertTrue(child.getChildren().isEmpty());
    }

    @Test
    public void eachEntryOfTheHomesMenuDoesItsAction() throws Exception {
        PPNativeHomeActivity home = (PPNativeHomeActivity) Launcher.launch();
        Work.finish(app.getWorker());
        home.findViewById(R.id.home_menu).performClick();
        ResideMenu menu = menuOf(home);
        assertTrue(menu.isOpen());

        // Nobody is signed in here, so the sso entry starts the sign-in activity.
        tap(menu, "sso");
        assertEquals(SPSignInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(menu, "coupons");
        CouponFragment coupons = (CouponFragment) home.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The coupon screen's view is a WebView. Its last loaded URL must be the backend page, and
        // fetching that URL confirms the served text.
        String page = shadowOf((WebView) coupons.requireView()).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8765/coupons", page);
        assertTrue(new HttpHelper().fetchText(page).contains("Two issues for one"));
        tap(menu, "subscriptions");
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("paywall") instanceof PaywallDialogFragment);
        // A configured link entry fires an ACTION_VIEW intent with its own URL and leaves the menu
        // open; only the back entry closes it.
        tap(menu, "newsstand");
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("ralsavia://opennewsstand", link.getDataString());
        assertTrue(menu.isOpen());
        tap(menu, "back");
        assertFalse(menu.isOpen());
    }

    @Test
    public void inThePreviewerReloadAndBackToTheAppsSignOutAndRestartTheSplash() {
        // Reload must remove this stored configuration URL, so the URL is saved first.
        app.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE).edit()
                .putString(PPSignInActivity.CONFIGURATION_URL_KEY, "http://127.0.0.1:8765/configuration").apply();
        List<String> calls = new ArrayList<>();
        // The dynamic proxy records the name of each call on the session callbacks and returns
        // null for all of them.
        ListItemCallbacks session = (ListItemCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ListItemCallbacks.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        PPNativeHomeActivity home = home();
        // The previewer flag adds the reload and applist entries to this presenter's menu.
        presenter(home, configuration("{\"platform\":{\"isAppPreviewer\":true}}"), session);
        ResideMenu menu = lastMenuOf(home);

        tap(menu, "reload");
        // Reload calls reset once, clears the URL, starts the splash as a new task on top of a
        // cleared stack, and finishes the home.
        assertEquals(List.of("reset"), calls);
        assertFalse(app.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE).contains(PPSignInActivity.CONFIGURATION_URL_KEY));
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SPSplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, splash.getFlags());
        assertTrue(home.isFinishing());

        tap(menu, "applist");
        // applist hands null to the section callback and starts the splash again.
        assertEquals(Arrays.asList((String) null), sections);
        assertEquals(SPSplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theEntriesFollowTheSignInAndTheStoreBillingAndPaywallSettings() {
        PPNativeHomeActivity home = home();
        ResideMenuPresenter menu = presenter(home, app.getConfiguration(), null);
        List<MenuItemButton> bottom = entries(lastMenuOf(home), 1);
        // The bottom list holds back, an untagged entry, sso, restore, subscriptions and coupons.
        // The default coupon title is "Redeem a coupon".
        assertEquals(Arrays.asList("back", null, "sso", "restore", "subscriptions", "coupons"), tags(bottom));
        assertEquals(R.drawable.sso_sign_in, icon(bottom.get(2)));
        assertEquals("Redeem a coupon", titles(bottom).get(5));

        Sample.signIn(app, "reader", "reader-password");
        // refresh() rebuilds the entries after the sign-in, so sso becomes "Profile" with the
        // profile icon.
        menu.refresh();
        bottom = entries(lastMenuOf(home), 1);
        assertEquals("Profile", titles(bottom).get(2));
        assertEquals(R.drawable.sso_profile, icon(bottom.get(2)));

        // Enabling dpmPromoCodes renames the coupon entry to "Enter a promo code".
        presenter(home, configuration("{\"billing\":{\"dpmPromoCodes\":{\"enabled\":true}}}"), null);
        assertEquals("Enter a promo code", titles(entries(lastMenuOf(home), 1)).get(5));
        // Turning in-app purchase off and emptying the upload URL removes sso, restore,
        // subscriptions and coupons, leaving only back and the untagged entry.
        menu = presenter(home, configuration("{\"billing\":{\"inappPurchase\":{\"enabled\":false}},"
                + "\"startup\":{\"uploadStoreTransactionsUrl\":\"\"}}"), null);
        assertEquals(Arrays.asList("back", null), tags(entries(lastMenuOf(home), 1)));

        menu.show();
        // With the menu open, back closes it, returns true and keeps the home. The second back,
        // with the menu closed, still returns true but finishes the home.
        assertTrue(menu.onBackPressed(home));
        ShadowLooper.idleMainLooper();
        assertFalse(lastMenuOf(home).isOpen());
        assertFalse(home.isFinishing());
        assertTrue(menu.onBackPressed(home));
        assertTrue(home.isFinishing());
    }

    private PPNativeHomeActivity home() {
        return Launcher.home();
    }

    private AppConfiguration configuration(String saved) {
        // The saved JSON must be written before the AppConfiguration is built. apply() updates the
        // in-memory preferences at once, so the constructor reads it.
        app.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE).edit()
                .putString("SPConfiguration.savedConfiguration", saved).apply();
        return new AppConfiguration(app, DeviceInfo.LayoutConfig.DISPLAY_PHONE);
    }

    /** A side menu of its own on the home, with the configuration and the session binder, built. */
    private ResideMenuPresenter presenter(PPNativeHomeActivity home, AppConfiguration configuration, ListItemCallbacks session) {
        // The other collaborators are null. The section callback feeds sections, and the checker
        // is built directly rather than through the factory.
        ResideMenuPresenter menu = new ResideMenuPresenter(null, app.getNavigator(), configuration, session,
                new RestoreController(LocalBroadcastManager.getInstance(app)), null, sections::add, null,
                new LoginStartupChecker(app, DownloadManager.getInstance(app), app.getApi(), new Analytics(app),
                        app.getWorker(), app.getMainThread()));
        menu.setActivity(home);
        // update() builds this presenter's menu and adds it to the home content, where lastMenuOf
        // picks it up as the last child.
        menu.update();
        return menu;
    }

    private static ResideMenu menuOf(PPNativeHomeActivity home) {
        // Returns the first ResideMenu in the content, which is the home's own menu; the
        // presenters added later come after it.
        ViewGroup content = home.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ResideMenu) {
                return (ResideMenu) content.getChildAt(i);
            }
        }
        throw new AssertionError("No side menu");
    }

    private static ResideMenu lastMenuOf(PPNativeHomeActivity home) {
        ViewGroup content = home.findViewById(android.R.id.content);
        // Casts the last content child, so it is only valid right after a presenter has added its
        // menu.
        return (ResideMenu) content.getChildAt(content.getChildCount() - 1);
    }

    /** The entries of the menu's list at the position (0 top, 1 below). */
    private static List<MenuItemButton> entries(ResideMenu menu, int position) {
        // The menu's child 1 holds both lists, and position picks which one.
        ViewGroup list = (ViewGroup) ((ViewGroup) menu.getChildAt(1)).getChildAt(position);
        List<MenuItemButton> entries = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            entries.add((MenuItemButton) list.getChildAt(i));
        }
        return entries;
    }

    private static void tap(ResideMenu menu, String tag) {
        // The idle lets clicks that post their work to the main thread take effect before the
        // assertions.
        menu.findViewWithTag(tag).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> titles(List<MenuItemButton> entries) {
        List<String> titles = new ArrayList<>();
        for (MenuItemButton entry : entries) {
            titles.add(((TextView) entry.getChildAt(1)).getText().toString());
        }
        return titles;
    }

    private static List<Object> tags(List<MenuItemButton> entries) {
        List<Object> tags = new ArrayList<>();
        for (MenuItemButton entry : entries) {
            tags.add(entry.getTag());
        }
        return tags;
    }

    private static int icon(MenuItemButton entry) {
        // Reports the drawable resource id that the entry's icon image was created from.
        return shadowOf(((ImageView) entry.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }
}
