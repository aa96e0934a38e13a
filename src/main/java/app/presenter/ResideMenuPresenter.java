/*
 * Fills a side menu with two item lists, a top list at position 0 and a bottom list at position 1,
 * and maps each item click to an action by the button's string tag. setActivity creates the menu.
 * refresh clears and rebuilds both lists (custom navigation items first, then the fixed bottom
 * buttons), and invalidateMenu pushes them to the menu. While the menu is null (before setActivity
 * and after destroy) most methods return without effect. The settings repository, navigator,
 * activityView, navItems and itemLoader come from BaseMenuPresenter.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitsp.presentation.view.activity.MenuActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSplashScreenActivity;
import com.ralsavia.paperlitsp.presentation.view.component.ResideMenu;

import buttons.MenuItemButton;

import app.config.AppConfiguration;
import app.config.ListItemCallbacks;
import app.config.PromoType;
import app.issue.ListLoadRunnable;

import sidemenu.MenuItemView;

import binding.ServiceHolder;

import logging.Logger;

import issue.receivers.MenuFlags;

import strings.StringUtils;

import navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

public class ResideMenuPresenter extends BaseMenuPresenter implements View.OnClickListener {

    private ResideMenu menu;
    private final ListItemCallbacks session;

    /**
     * Top list, sent to the menu at position 0; secondaryItems below goes to position 1. Both are
     * cleared on each refresh.
     */
    private final List<MenuItemView> primaryItems = new ArrayList<>();
    private final List<MenuItemView> secondaryItems = new ArrayList<>();
    private final ListLoadRunnable productLoader;
    private final RestoreController restorer;
    private final ServiceHolder serviceHolder;
    private final ResideMenuListener listener;
    private final MenuFlags menuFlags;
    private final LoginStartupChecker userSession;

    public ResideMenuPresenter(ListLoadRunnable productLoader, Navigator navigator,
                               AppConfiguration settingsRepo, ListItemCallbacks session,
                               RestoreController restorer,
                               ServiceHolder serviceHolder, ResideMenuListener listener,
                               MenuFlags menuFlags,
                               LoginStartupChecker userSession) {

        super(settingsRepo, navigator);

        this.productLoader = productLoader;
        this.session = session;
        this.restorer = restorer;
        this.serviceHolder = serviceHolder;
        this.listener = listener;
        this.menuFlags = menuFlags;
        this.userSession = userSession;
    }

    /**
     * Opens the splash screen.
     */
    private void openSplashScreen() {

        // Session and login state are reset, then the splash screen starts with the clear-top and
        // new-task flags and the current activity finishes.
        session.reset();
        settingsRepo.clearLoginState();
        Intent intent = new Intent(activityView, SPSplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activityView.startActivity(intent);
        activityView.finish();
    }

    /**
     * Added only when both the store and billing mode are enabled.
     */
    private void addSubscriptionButton() {
        Logger.info("ResideMenuPresenter.addSubscriptionMenuButton()");

        if (settingsRepo.isStoreEnabled() && settingsRepo.getBillingMode()) {
            String label = activityView.getString(R.string.sp_subscriptions);
            MenuItemView button = createItem(label, "subscriptions", R.drawable.ic_newsstand);
            secondaryItems.add(button);
        }
    }

    private void addBackToAppButton() {
        if (settingsRepo.isPlatformEnabled()) {
            String label = activityView.getString(R.string.sp_back_to_app_previewer);
            MenuItemView button = createItem(label, "applist", R.drawable.ic_back_to_app);
            primaryItems.add(button);
        }
    }

    /**
     * In platform mode the reload button is followed by an empty spacer item in the top list.
     */
    private void addRefreshButtons() {
        if (settingsRepo.isPlatformEnabled()) {
            String label = activityView.getString(R.string.sp_refresh_app_previewer);
            MenuItemView button = createItem(label, "reload", R.drawable.ic_menu_reload);
            primaryItems.add(button);
            MenuItemView empty = createEmptyItem();
            primaryItems.add(empty);
        }
    }

    private void addBackButton() {
        String label = activityView.getString(R.string.sp_go_back_to_app);
        MenuItemView button = createItem(label, "back", R.drawable.ic_menu_back);
        secondaryItems.add(button);
    }

    /**
     * The label switches to the promo-code text when the shared settings return the DPM promo
     * type.
     */
    private void addCouponButton() {
        if (settingsRepo.isBillingEnabled()) {
            Context context = activityView;
            String label = context.getString(R.string.sp_redeem_coupon);

            if (settingsRepo.getSharedSettings() == PromoType.DPM_PROMO_CODE) {
                label = context.getString(R.string.sp_dpm_promo_code);
            }

            MenuItemView button = createItem(label, "coupons", R.drawable.ic_coupon);
            secondaryItems.add(button);
        }
    }

    /**
     * Position 1 adds to the bottom list; any other value adds to the top list.
     */
    private void addEmptyItem(int position) {
        // Dummy menu item
        MenuItemView button = createEmptyItem();
        if (position == 1) {
            secondaryItems.add(button);
        } else {

            primaryItems.add(button);
        }
    }

    /**
     * The platform buttons come before the navigation items, which keep their list order; null
     * entries are skipped. An icon URL wins over a resource, and a missing resource becomes -1.
     */
    private void addCustomItems() {

        addBackToAppButton();
        addRefreshButtons();
        for (MenuItemData menuItemData : navItems) {
            if (menuItemData != null) {
                String buttonName = menuItemData.getTitle();
                String tag = menuItemData.getTag();
                String iconUrl = menuItemData.getIconUrl();

                MenuItemView button;
                if (!StringUtils.isEmpty(iconUrl)) {
                    button = createItemWithIconUrl(buttonName, tag, iconUrl);

                } else {
                    Integer iconRes = menuItemData.getIconRes();
                    int resId = (iconRes != null) ? iconRes : -1;
                    button = createItem(buttonName, tag, resId);
                }
                // A custom tag equal to a built-in tag such as "back" gets the built-in action in
                // handleMenuAction. Any other tag opens its item's URL as a link.
                primaryItems.add(button);
            }
        }
    }

    private void addRestoreButton() {
        if (itemLoader.isBillingSupported()) {
            String restoreLabel = activityView.getString(R.string.sp_restore_purchases);
            MenuItemView restoreButton = createItem(restoreLabel, "restore", R.drawable.ic_restore_purchases);
            secondaryItems.add(restoreButton);
        }
    }

    /**
     * Fixes the bottom list order: back, spacer, SSO when the paywall is enabled, restore when
     * billing is supported, subscriptions, coupons.
     */
    private void buildMenu() {
        addBackButton();
        addEmptyItem(1);
        addSsoButton();
        addRestoreButton();
        addMissingItems();
        addCouponButton();
    }

    /**
     * The spacer has a null tag, so a click on it is ignored by handleMenuAction.
     */
    private MenuItemView createEmptyItem() {
        String emptyLabel = activityView.getString(R.string.empty);
        return createItem(emptyLabel, null, R.drawable.null_icon);
    }

    private void exitToSplash() {
        listener.onSectionChanged(null);
        openSplashScreen();
    }

    private int getSsoLabelRes() {
        return R.string.sp_login;
    }

    /**
     * Returns the first bottom item tagged "sso", or null when there is none.
     */
    private MenuItemView findSsoItem() {

        for (MenuItemView item : secondaryItems) {
            if (item.getTag() != null && item.getTag().equals("sso")) {
                return item;
            }
        }
        return null;
    }

    /**
     * Lets addMissingItems avoid adding a second subscriptions item.
     */
    private boolean hasSubscriptionItem() {

        if (secondaryItems != null) {
            for (MenuItemView item : secondaryItems) {
                if (item.getTag() != null) {
                    if (item.getTag().equals("subscriptions")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * If the menu is attached, it sets the resolved list of items
     */
    private void updateTopItems() {
        if (menu != null) {
            menu.setItems(primaryItems, 0);
        }
    }

    /**
     * If the menu is attached, it sets the resolved list of items
     */
    private void updateBottomItems() {
        if (menu != null) {
            menu.setItems(secondaryItems, 1);
        }
    }

    private void reload() {
        openSplashScreen();
    }

    /**
     * Returns silently when there is no restorer, no menu, or no billing service from the
     * activity.
     */
    private void restorePurchases(Activity context) {

        if (restorer == null || menu == null) {
            return;
        }

        BillingSPService service = activityView.getBillingService();
        if (service == null) {
            return;
        }

        restorer.restore(context, service, "restore");
    }

    /**
     * Returns false only when there is no menu, which leaves back handling to the caller. At the
     * root it exits to the splash screen in platform mode or finishes the activity; below the root
     * it closes the menu.
     */
    @Override
    public boolean onBackPressed(MenuActivity menuActivity) {

        if (menu == null) {
            return false;
        }
        if (menu.isAtRoot()) {
            if (settingsRepo != null && settingsRepo.isPlatformEnabled()) {
                exitToSplash();
            } else if (menuActivity != null) {
                menuActivity.finish();
            }
        } else {
            if (menuActivity != null) {
                collapse();
            }
        }
        return true;
    }

    @Override
    public void addMissingItems() {

        // Without a menu nothing is added, even if the subscription item is missing.
        if (!isMenuAttached()) {
            return;
        }

        boolean hasSubscriptionItem = hasSubscriptionItem();

        if (!hasSubscriptionItem) {
            addSubscriptionButton();
        }

    }

    @Override
    protected boolean isReady() {
        return menu != null;
    }

    /**
     * A new ResideMenu is built on every call; this method does not release any earlier one.
     */
    @Override
    public void setActivity(MenuActivity activity) {
        super.setActivity(activity);
        menu = new ResideMenu(activity);
    }

    @Override
    protected void refresh() {
        // The lists are cleared before the attachment check, so a presenter without a menu holds
        // no items.
        primaryItems.clear();
        secondaryItems.clear();

        if (!isMenuAttached()) {
            return;
        }

        addCustomItems();
        buildMenu();
        invalidateMenu();
    }

    /**
     * Uses the application context, sets this presenter as click listener and sets the tag only
     * when it is non-null, which ties the click to handleMenuAction.
     */
    protected MenuItemView createItem(String title, String tag, int iconRes) {
        MenuItemButton button = new MenuItemButton(activityView.getApplicationContext(), iconRes, title);
        button.setOnClickListener(this);
        if (tag != null) {
            button.setTag(tag);
        }
        return button;
    }

    protected MenuItemView createItemWithIconUrl(String title, String tag, String iconUrl) {
        MenuItemButton button = new MenuItemButton(activityView.getApplicationContext(), iconUrl, title);
        button.setOnClickListener(this);
        if (tag != null) {
            button.setTag(tag);
        }
        return button;
    }

    @Override
    public void show() {
        if (menu != null) {
            menu.openMenu();
        }
    }

    @Override
    public void collapse() {
        if (menu != null) {
            if (menu.isOpen()) {
                menu.close(0);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void destroy() {

        // The restorer is stopped first; the menu is detached and released and the navigation
        // items cleared before the base class cleans up.
        restorer.stop();
        if (menu != null) {
            menu.detach();
            menu.release();
            menu = null;
        }
        navItems.clear();
        super.destroy();
    }

    protected boolean isMenuAttached() {
        return menu != null;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void highlightView(View view) {
        if (menu != null) {
            menu.highlight(view);
        }
    }

    /**
     * Tags match exactly. The "restore" action restores purchases before reopening the menu; any
     * tag not listed is looked up through urlFor and opened as a link.
     */
    public void handleMenuAction(String tag) {

        if (!isMenuAttached()) {
            return;
        }

        if (tag == null) {
            return;
        }

        switch (tag) {
            case "applist":
                exitToSplash();
                break;
            case "reload":
                reload();
                break;
            case "sso":
                menu.openMenu();
                navigator.navigateToSso();
                break;
            case "back":
                menu.goBack();
                break;
            case "coupons":
                menu.openMenu();
                navigator.navigateToCoupon(activityView);
                break;
            case "restore":
                restorePurchases(activityView);
                menu.openMenu();
                break;
            case "subscriptions":
                menu.openMenu();
                navigator.navigateToSubscriptions(activityView);
                break;
            default:
                openLink(urlFor(tag));
                break;
        }

    }

    /**
     * Returns the URL of the first navigation item with an equal tag, or the tag itself when none
     * matches. Example: a custom tag with no matching item is opened as if it were a URL.
     */
    private String urlFor(String tag) {
        for (MenuItemData item : navItems) {
            if (item != null && tag.equals(item.getTag())) {
                return item.getUrl();
            }
        }
        return tag;
    }

    @Override
    public void invalidateMenu() {
        updateTopItems();
        updateBottomItems();
    }

    @Override
    public void hideMenu() {
        if (menu != null) {
            menu.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Button tags are Strings set by createItem; a missing tag reaches handleMenuAction as
        // null and is ignored.
        handleMenuAction((String) view.getTag());
    }

    /**
     * When an SSO item already exists its icon and title are updated in place, so repeated calls
     * never add a duplicate. Label and icon follow whether the user is logged in.
     */
    @Override
    public void addSsoButton() {
        if (!isMenuAttached()) {
            return;
        }

        if (settingsRepo.isPaywallEnabled()) {

            int labelRes = (userSession.isLoggedIn())
                    ? R.string.sp_profile : getSsoLabelRes();
            int imgRes = (userSession.isLoggedIn())
                    ? R.drawable.sso_profile : R.drawable.sso_sign_in;
            String label = activityView.getString(labelRes);
            MenuItemView item = findSsoItem();
            if (item == null) {
                item = createItem(label, "sso", imgRes);
                secondaryItems.add(item);
            } else {
                item.setIcon(imgRes);
                item.setTitle(label);
            }
        }
    }

    /**
     * Returns false when there is no menu, so the event is reported as not consumed.
     */
    @Override
    public boolean dispatchTouch(@NonNull MotionEvent event) {

        if (menu != null) {
            return menu.dispatchTouchEvent(event);
        }
        return false;
    }

    /**
     * Does nothing when no menu is attached.
     */
    @Override
    public void setBackgroundUrl(String string) {
        if (menu != null) {
            menu.setBackgroundFromUrlString(string);
        }
    }
}
