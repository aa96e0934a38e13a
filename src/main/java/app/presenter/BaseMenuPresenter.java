/*
 * Builds the side-menu entries for a MenuActivity from configured menu items. update() asks the
 * MenuItemFilter for the current items and compares their URLs with the held navItems. Only when
 * they differ does it convert them to MenuItemData, resolving missing titles and icons by tag, and
 * call the subclass's refresh(). setActivity must come before any conversion, because title lookup
 * reads strings through the activity; destroy() clears it again. reset() swaps in a fresh filter
 * built from the same configuration.
 */
package app.presenter;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.presentation.view.activity.MenuActivity;

import app.config.AppConfiguration;
import app.config.MenuItem;
import launcher.ActivityLauncher;
import app.publications.MenuItemFilter;
import navigation.Navigator;
import text.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseMenuPresenter implements Presenter, SideMenu {

    protected MenuActivity activityView;
    protected final String profileKey;
    protected final String creditsKey;
    protected final String contactUsKey;
    protected final String newsstandKey;
    protected final String archiveKey;
    protected final String settingsKey;
    protected final String channelKey;
    protected final String homeKey;
    protected final String bookmarksKey;
    protected final String rateAppKey;
    protected final String myIssuesKey;
    /**
     * Currently shown entries; while empty, the next update always rebuilds.
     */
    protected ArrayList<MenuItemData> navItems;
    protected AppConfiguration settingsRepo;
    protected MenuItemFilter itemLoader;
    protected Navigator navigator;

    public BaseMenuPresenter(final AppConfiguration settings, final Navigator navigator) {
        this.profileKey = "profile";
        this.creditsKey = "credits";
        this.contactUsKey = "contactus";
        this.newsstandKey = "newsstand";
        this.archiveKey = "archive";
        this.settingsKey = "settings";
        this.channelKey = "channel";
        this.homeKey = "home";
        this.bookmarksKey = "bookmarks";
        this.rateAppKey = "ratethisapp";
        this.myIssuesKey = "myissues";
        this.navItems = new ArrayList<>();
        this.settingsRepo = settings;
        this.navigator = navigator;
        this.itemLoader = new MenuItemFilter(settings);
    }

    /**
     * A configured title wins; an empty one is looked up by tag through the activity, e.g. tag
     * "home" gives R.string.sp_home and an unknown tag gives R.string.empty.
     */
    private String resolveTitle(MenuItem item) {
        String title = item.getTitle();
        if (StringUtils.isEmpty(title)) {
            title = activityView.getString(labelFor(item.getTag()));
        }
        return title;
    }

    private MenuItemData toNavItem(MenuItem src) {
        String name = resolveTitle(src);
        String url = src.getUrl();
        String icon = src.getIconUrl();
        String tag = src.getTag();
        // -1 means no bundled drawable; it stays -1 whenever the item has a remote icon URL.
        int res = -1;

        // Items without a remote icon fall back to a bundled drawable
        if (StringUtils.isEmpty(icon)) {
            res = iconFor(tag);
            // An empty icon string becomes null, so a top-level item carries either an icon URL or
            // a drawable id.
            icon = null;
        }

        final List<MenuItemData> childItems = new ArrayList<>();
        // Children are converted one level deep with their own children dropped, and unlike the
        // parent they always get a drawable id from iconFor, even when they have an icon URL.
        for (MenuItem child : src.getChildren()) {
            String childIcon = child.getIconUrl();
            childItems.add(new MenuItemData(resolveTitle(child), child.getUrl(), child.getTag(),
                    StringUtils.isEmpty(childIcon) ? null : childIcon,
                    iconFor(child.getTag()), Collections.emptyList()));
        }

        return new MenuItemData(name, url, tag, icon, res, childItems);
    }

    private ArrayList<MenuItemData> toNavItems(ArrayList<MenuItem> items) {
        ArrayList<MenuItemData> out = new ArrayList<>(items.size());
        for (MenuItem src : items) {
            out.add(toNavItem(src));
        }
        return out;
    }

    /**
     * True when nothing is shown yet, the counts differ, or any position's URL differs; e.g. old
     * URLs [a, b] against new [a, c] returns true at index 1. Title or icon changes with identical
     * URLs do not count as a change.
     */
    protected boolean hasChanged(ArrayList<MenuItem> newItems) {
        if (navItems.isEmpty() || navItems.size() != newItems.size()) {
            return true;
        }
        for (int i = 0; i < navItems.size(); ++i) {
            String oldUrl = navItems.get(i).getUrl();
            String newUrl = newItems.get(i).getUrl();
            if (!StringUtils.areEqual(newUrl, oldUrl)) {
                return true;
            }
        }
        return false;
    }

    public void setActivity(MenuActivity menuActivity) {
        this.activityView = menuActivity;
    }

    /**
     * Unknown tags fall back to R.drawable.pixel; "channel" and "home" share one icon. A switch on
     * a null String throws NullPointerException, so tags must be non-null.
     */
    protected int iconFor(String tag) {

        switch (tag) {
            case "profile":
                return R.drawable.sso_sign_in;
            case "credits":
                return R.drawable.credits;
            case "contactus":
                return R.drawable.contattaci;
            case "newsstand":
                return R.drawable.home;
            case "channel":
            case "home":
                return R.drawable.icon_feed;
            case "archive":
                return R.drawable.icon_library;
            case "settings":
                return R.drawable.ui_settings_icon;
            case "bookmarks":
                return R.drawable.ic_bookmarks;
            case "ratethisapp":
                return R.drawable.ic_rate_this_app;
            case "myissues":
                return R.drawable.ic_my_issues;
            default:
                return R.drawable.pixel;
        }
    }

    /**
     * Only six tags have labels; every other tag maps to R.string.empty, which resolveTitle then
     * shows as the title.
     */
    public int labelFor(String tag) {
        switch (tag) {
            case "profile":
                return R.string.sp_account;
            case "contactus":
                return R.string.sp_contact_us;
            case "newsstand":
                return R.string.sp_newsstand;
            case "archive":
                return R.string.archive_label;
            case "credits":
                return R.string.sp_credits;
            case "home":
                return R.string.sp_home;
            default:
                return R.string.empty;
        }
    }

    @Override
    public void reset() {
        // navItems is left as is, so the next update still compares against the previously shown
        // entries.
        this.itemLoader = new MenuItemFilter(this.settingsRepo);
    }

    protected abstract boolean isReady();

    protected abstract void refresh();

    @Override
    public void destroy() {
        this.activityView = null;
    }

    /**
     * Any exception while building or starting the launch is printed and reported as false instead
     * of propagating.
     */
    protected boolean openLink(String url) {
        try {
            ActivityLauncher.forUrl(activityView, url).build().start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void update() {
        // The readiness check comes first so the filter is not queried while the subclass cannot
        // display items; refresh() runs only after navItems has been replaced.
        if (!isReady()) {
            return;
        }
        ArrayList<MenuItem> refreshed = this.itemLoader.getMenuItems();
        if (!hasChanged(refreshed)) {
            return;
        }
        navItems = toNavItems(refreshed);
        refresh();
    }
}
