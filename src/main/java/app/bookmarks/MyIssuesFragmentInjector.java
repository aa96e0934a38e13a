/*
 * Static setters that each write one dependency into a field of MyIssuesFragment. That class lives
 * in another package, so every field assigned here has to be public for these assignments to
 * compile.
 */
package app.bookmarks;

import com.ralsavia.paperlitsp.presentation.view.fragment.MyIssuesFragment;
import com.ralsavia.reader.util.ResourceStore;

import app.config.AppConfiguration;
import app.config.ListItemCallbacks;

import app.presenter.AuthComponent;
import app.presenter.IssueDetailPresenter;

import preferences.PreferenceStore;

import app.presentation.RecyclerDelegate;

import services.ServiceHolder;

/**
 * Holds no state. Each call assigns its argument as given, null included, and replaces any earlier
 * value of that field.
 */
public final class MyIssuesFragmentInjector {
    public static void injectAppConfiguration(final MyIssuesFragment myIssuesFragment, final AppConfiguration appConfiguration) {
        myIssuesFragment.appConfiguration = appConfiguration;
    }

    public static void injectResourceStore(final MyIssuesFragment myIssuesFragment, final ResourceStore resourceStore) {
        myIssuesFragment.resourceStore = resourceStore;
    }

    public static void injectListItemCallbacks(final MyIssuesFragment myIssuesFragment, final ListItemCallbacks listItemCallbacks) {
        myIssuesFragment.listItemCallbacks = listItemCallbacks;
    }

    public static void injectAuthComponent(final MyIssuesFragment myIssuesFragment, final AuthComponent authComponent) {
        myIssuesFragment.authComponent = authComponent;
    }

    public static void injectIssueDetailPresenter(final MyIssuesFragment myIssuesFragment, final IssueDetailPresenter issueDetailPresenter) {
        myIssuesFragment.issueDetailPresenter = issueDetailPresenter;
    }

    public static void injectServiceHolder(final MyIssuesFragment myIssuesFragment, final ServiceHolder serviceHolder) {
        myIssuesFragment.serviceHolder = serviceHolder;
    }

    public static void injectPreferenceStore(final MyIssuesFragment myIssuesFragment, final PreferenceStore preferenceStore) {
        myIssuesFragment.preferenceStore = preferenceStore;
    }

    /**
     * RecyclerDelegate and ListItemCallbacks are the two types this class shares with
     * BookmarksFragmentInjector.
     */
    public static void injectRecyclerDelegate(final MyIssuesFragment myIssuesFragment, final RecyclerDelegate recyclerDelegate) {
        myIssuesFragment.recyclerDelegate = recyclerDelegate;
    }
}
