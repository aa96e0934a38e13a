package app.publications;

import app.config.AppConfiguration;
import app.config.MenuItem;
import app.config.NavigationConfig;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Filters the navigation menu items of the current configuration.
 */
public class IssueFilter {
    private AppConfiguration session;
    private NavigationConfig catalog;

    public IssueFilter(AppConfiguration session) {
        this.session = session;
        catalog = session.getNavigationConfig();
    }

    /**
     * Searches the filtered list, so a hidden profile entry is never found. Returns the first
     * match, or null.
     */
    private MenuItem findIssue(String tag) {
        for (MenuItem item : getIssues()) {
            if (item.getTag().equals(tag)) {
                return item;
            } 
        }
        return null;
    }

    private boolean canShowProfile() {
        return session.isPaywallOrBilling();
    }

    private void removeProfileEntries(ArrayList<MenuItem> list) {
        // Removing through the iterator avoids ConcurrentModificationException. Every matching
        // entry goes, not just the first.
        for (Iterator<MenuItem> loop = list.iterator(); loop.hasNext();) {
            if (loop.next().getTag().equals("profile")) {
                loop.remove();
            }    
        }           
    }

    /**
     * Entries are removed from the list that getMenuItems returns; no copy is made here. Every
     * "profile" entry is dropped unless paywall or billing is on.
     */
    public ArrayList<MenuItem> getIssues() {
        ArrayList<MenuItem> list = catalog.getMenuItems();
        if (!canShowProfile()) {
            removeProfileEntries(list);
        }
        return list;
    }

    public boolean hasNewsstand() {
        return findIssue("newsstand") != null;
    }

    /** Purchases go through the store's billing, so they can be restored. */
    public boolean isBillingSupported() {
        return session.isBillingEnabled();
    }
    
}
