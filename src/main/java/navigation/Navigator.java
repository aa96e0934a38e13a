package navigation;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;

/**
 * Moves the app between its screens: the reader, an issue's details, the store, sign-in, coupons and
 * subscriptions; and refreshes the signed-in account. The other Navigator names (core, app.presenter,
 * app.injection2) hand on to it; {@link routing.ScreenNavigator} is the app's one.
 */
public interface Navigator {

    void refreshAccount();

    void openIssueAt(FragmentActivity activity, IssueModel issue, int page);

    void openIssue(FragmentActivity activity, IssueModel issue);

    /** Opens an owned issue of the digital content in the reader, from its details. */
    void openDigiIssue(FragmentActivity activity, String coverUrl, String publicationId, String name, String issueFormat,
                       String publicationName, String issueId, int number, String edition, String slug, String date,
                       String contentType);

    void readIssue(FragmentActivity activity, IssueModel issue);

    void showIssueDetails(FragmentActivity activity, IssueModel issue);

    void selectIssue(IssueModel issue);

    void onIssueSelected(FragmentActivity activity, IssueModel issue);

    void openStore(Activity activity);

    void navigateToSso();

    void navigateToCoupon(Activity activity);

    void navigateToSubscriptions(Activity activity);
}
