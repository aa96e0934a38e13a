/*
 * Derives the navigation menu items from a configuration, dropping every item tagged "profile"
 * unless the configuration allows paywall or billing. Lookups by tag, such as the newsstand check,
 * scan that filtered list rather than the raw navigation items.
 */
package app.publications;

import app.config.AppConfiguration;
import app.config.MenuItem;
import app.config.NavigationConfig;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Filters the navigation menu items of the current configuration.
 */
public class MenuItemFilter {
    private AppConfiguration configuration;
    private NavigationConfig navigation;

    public MenuItemFilter(AppConfiguration configuration) {
        this.configuration = configuration;
        navigation = configuration.getNavigationConfig();
    }

    /**
     * Returns the first item in the filtered list whose tag matches, or null, so a profile item is
     * never found while profile entries are hidden.
     */
    private MenuItem findItem(String tag) {
        for (MenuItem item : getMenuItems()) {
            if (item.getTag().equals(tag)) {
                return item;
            } 
        }
        return null;
    }

    private boolean canShowProfile() {
        return configuration.isPaywallOrBilling();
    }

    private void removeProfileEntries(ArrayList<MenuItem> list) {
        // An explicit iterator is used so items can be removed while looping; removing inside a
        // for-each loop would throw ConcurrentModificationException.
        for (Iterator<MenuItem> loop = list.iterator(); loop.hasNext();) {
            if (loop.next().getTag().equals("profile")) {
                loop.remove();
            }    
        }           
    }

    public ArrayList<MenuItem> getMenuItems() {
        ArrayList<MenuItem> list = navigation.getMenuItems();
        if (!canShowProfile()) {
            removeProfileEntries(list);
        }
        return list;
    }

    public boolean hasNewsstand() {
        return findItem("newsstand") != null;
    }

    /** Purchases go through the store's billing, so they can be restored. */
    public boolean isBillingSupported() {
        return configuration.isBillingEnabled();
    }
    
}
