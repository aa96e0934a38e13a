/*
 * Routes the app's navigation requests to screens and refreshes the signed-in account. Each
 * issue-opening call ends in openReader, which starts BaseReaderActivity with the publication id,
 * issue id and page as extras; openIssue, readIssue and openDigiIssue pass page 0. Details,
 * coupons and sign-in are shown as fragments or activities, and the paywall and digital-content
 * details as dialogs. refreshAccount reads the stored session, then on the executor asks the sync
 * url about its token and either stores the returned profile or clears the session and profile.
 */
package routing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralsavia.paperlitsp.presentation.view.activity.BaseReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSignInActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.CouponFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.digicontent.DigiContentFragment;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.util.HttpHelper;
import com.ralsavia.reader.util.ParamsReplacer;

import app.config.AppConfiguration;
import app.feed.DownloadManager;
import app.feed.MutableData;
import core.AppContext;
import executor.ThreadExecutor;
import logging.Logger;

/**
 * The app's navigator: issues open in the reader (BaseReaderActivity, at a page) or as their details (an issue with
 * digital content in the digital-content dialog), the store in the browser, sign-in in SPSignInActivity, coupons and
 * subscriptions over the current screen; the account is refreshed from the backend's session.
 */
public class ScreenNavigator implements core.Navigator, app.presenter.Navigator, app.injection2.Navigator,
        app.navigation.Navigator {

    /**
     * Extra keys that openReader writes into the reader intent, one per value it passes.
     */
    public static final String EXTRA_PUBLICATION_ID = "ScreenNavigator.publicationId";
    public static final String EXTRA_ISSUE_ID = "ScreenNavigator.issueId";
    public static final String EXTRA_PAGE = "ScreenNavigator.page";

    private final Context context;
    private final AppConfiguration configuration;
    private final ThreadExecutor executor;

    public ScreenNavigator(Context context, AppConfiguration configuration, ThreadExecutor executor) {
        // Only the application context is kept, so the navigator holds no activity; this is why
        // navigateToSso needs a new-task flag.
        this.context = context.getApplicationContext();
        this.configuration = configuration;
        this.executor = executor;
    }

    /** The signed-in user's profile from the backend's session; a session the backend no longer knows is dropped. */
    @Override
    public void refreshAccount() {
        DownloadManager.SessionData session = DownloadManager.getInstance(context).readSessionData();
        // No stored session means nobody is signed in, so there is nothing to fetch and the
        // profile is left as it is.
        if (session == null) {
            return;
        }
        // The HTTP fetch runs on the executor rather than on the calling thread.
        executor.execute(() -> {
            // The token replaces the placeholder in the sync url plus the query: a token abc gives
            // the sync url followed by ?token=abc.
            String url = ParamsReplacer.replacePlaceholder(configuration.getSyncUrl() + "?token={token}", "{token}",
                    session.getSsoSessionToken(), true);
            String answer = new HttpHelper().fetchText(url);
            MutableData envelope = new MutableData().setData(answer);
            // Only a boolean false under "error" counts as success; a missing or true flag falls
            // through to the next check.
            if (Boolean.FALSE.equals(envelope.getObjectForKey("error"))) {
                AppContext.getInstance().setUserProfile(new AppContext.UserProfile().setData(envelope.getStringForKey("data")));
            } else if (envelope.hasData()) {
                Logger.info("The session has ended");
                DownloadManager.getInstance(context).clearSessionData();
                AppContext.getInstance().setUserProfile(null);
            }
        });
    }

    @Override
    public void openIssueAt(FragmentActivity activity, IssueModel issue, int page) {
        openReader(activity, issue.getPublicationId(), issue.getIssueId(), page);
    }

    /**
     * Started from the caller's activity, so no new-task flag is needed, unlike navigateToSso.
     */
    private static void openReader(FragmentActivity activity, String publicationId, String issueId, int page) {
        Intent reader = new Intent(activity, BaseReaderActivity.class);
        reader.putExtra(EXTRA_PUBLICATION_ID, publicationId);
        reader.putExtra(EXTRA_ISSUE_ID, issueId);
        reader.putExtra(EXTRA_PAGE, page);
        activity.startActivity(reader);
    }

    @Override
    public void openIssue(FragmentActivity activity, IssueModel issue) {
        openIssueAt(activity, issue, 0);
    }

    @Override
    public void openDigiIssue(FragmentActivity activity, String coverUrl, String publicationId, String name,
                              String issueFormat, String publicationName, String issueId, int number, String edition,
                              String slug, String date, String contentType) {
        // Of all the arguments, only the two ids reach the reader, and it opens at page 0.
        openReader(activity, publicationId, issueId, 0);
    }

    @Override
    public void readIssue(FragmentActivity activity, IssueModel issue) {
        openIssueAt(activity, issue, 0);
    }

    @Override
    public void showIssueDetails(FragmentActivity activity, IssueModel issue) {
        // A null digital-content url picks the plain details fragment, which is given no
        // arguments.
        if (issue.getDigiContentUrl() == null) {
            show(activity, new IssueDetailsFragment());
            return;
        }
        DigiContentFragment details = new DigiContentFragment();
        Bundle arguments = new Bundle();
        // The issue goes in under the same "IssueModel" key that also serves as the dialog's tag.
        arguments.putParcelable("IssueModel", issue);
        details.setArguments(arguments);
        details.show(activity.getSupportFragmentManager(), "IssueModel");
    }

    @Override
    public void selectIssue(IssueModel issue) {
    }

    @Override
    public void onIssueSelected(FragmentActivity activity, IssueModel issue) {
        // selectIssue does nothing, so this only shows the details.
        selectIssue(issue);
        showIssueDetails(activity, issue);
    }

    @Override
    public void openStore(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(configuration.getWebStoreUrl())));
    }

    @Override
    public void navigateToSso() {
        context.startActivity(new Intent(context, SPSignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void navigateToCoupon(Activity activity) {
        // The cast throws ClassCastException when the activity is not a FragmentActivity;
        // navigateToSubscriptions casts the same way.
        show((FragmentActivity) activity, new CouponFragment());
    }

    @Override
    public void navigateToSubscriptions(Activity activity) {
        new PaywallDialogFragment().show(((FragmentActivity) activity).getSupportFragmentManager(), "paywall");
    }

    private static void show(FragmentActivity activity, Fragment fragment) {
        // The fragment replaces the whole content view and joins the back stack, so Back returns
        // to the previous screen.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
