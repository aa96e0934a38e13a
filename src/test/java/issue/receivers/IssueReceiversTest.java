/*
 * Drives PurchaseResultReceiver and IssueDownloadedReceiver through LocalBroadcastManager against
 * a Home holding two issues, then checks FeaturedArticleMerger. A purchase broadcast with a true
 * result is expected to mark only newly covered issues as changed and downloadable. A download
 * broadcast is expected to make the matching issue archived through Home.onIssuesDownloaded.
 * Purchases are read from the shared transactions list, so each test adds transactions before
 * sending.
 */
package issue.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.config.AppConfiguration;
import app.feed.Issue;
import app.option.OptionType;
import app.presenter.PurchaseReceiver;
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContent;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;
import purchases.ServiceHolder;

@RunWith(RobolectricTestRunner.class)
public class IssueReceiversTest {

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    private final AppConfiguration configuration = app.getConfiguration();
    private final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
    private final List<PurchasedTransaction> transactions = new ArrayList<>();
    /**
     * The lambda returns the live list, so transactions added later in a test are seen by
     * receivers built earlier.
     */
    private final ServiceHolder purchases = () -> transactions;

    /** The issue list of a home screen, kept up to date the way the magazine home does it. */
    private final class Home implements PurchaseResultReceiver.TransactionListener,
            IssueDownloadedReceiver.IssueDownloadListener, PurchaseReceiver.Callback {
        /**
         * Numbers 7 and 8 match the issueId values singleIssuePurchase writes, which is how a
         * purchase is tied to one of these issues.
         */
        final List<IssueModel> issues = new ArrayList<>(Arrays.asList(issue("fm-1", 7), issue("fm-2", 8)));
        /**
         * Collects every issue reported through onIssuesChanged across broadcasts, until a test
         * clears it.
         */
        final List<IssueModel> changed = new ArrayList<>();
        IssueModel opened;

        @Override
        public List<IssueModel> getIssues() {
            return issues;
        }

        @Override
        public void onIssuesChanged(List<? extends IssueModel> changedIssues) {
            changed.addAll(changedIssues);
        }

        @Override
        public void onIssuesDownloaded(List<? extends IssueModel> downloadedIssue) {
            // Each downloaded issue is offered to every home issue; the later check that fm-1
            // stays DOWNLOADABLE relies on updateFrom leaving a non-matching issue alone.
            for (IssueModel issue : issues) {
                for (IssueModel downloaded : downloadedIssue) {
                    issue.updateFrom(downloaded);
                }
            }
        }

        @Override
        public void onPurchaseComplete(FragmentActivity activity, IssueModel model) {
            opened = model;
        }

        @Override
        public IssueModel findIssue(String publicationId, String issueId) {
            return issues.stream().filter(issue -> issue.matches(publicationId, issueId)).findFirst().orElse(null);
        }
    }

    @Test
    public void aPurchaseMakesItsIssueDownloadableAndADownloadArchivesIt() {
        Home home = new Home();
        broadcasts.registerReceiver(new PurchaseResultReceiver(home, configuration, purchases),
                new IntentFilter("BillingService.transactionsUpdated"));
        broadcasts.registerReceiver(new IssueDownloadedReceiver(home, configuration, purchases),
                new IntentFilter("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED"));

        transactions.add(singleIssuePurchase(7));
        // A false transactionResult must leave the issues untouched, even though a covering
        // purchase is already in the list.
        send(new Intent("BillingService.transactionsUpdated").putExtra("BillingService.transactionResult", false));
        assertTrue(home.changed.isEmpty());
        send(new Intent("BillingService.transactionsUpdated").putExtra("BillingService.transactionResult", true));
        // Only fm-1, number 7, is covered, so it alone is reported and turns DOWNLOADABLE while
        // fm-2 stays PURCHASABLE.
        assertEquals(Arrays.asList(home.issues.get(0)), home.changed);
        assertEquals(OptionType.DOWNLOADABLE, home.issues.get(0).getOptionType());
        assertEquals(OptionType.PURCHASABLE, home.issues.get(1).getOptionType());

        // The archived issue names fm-2 only by publication and issue id, with no uniqueId or
        // number.
        PPArchivedIssue downloaded = new PPArchivedIssue().setData("{\"publicationId\":\"filmtv\",\"issueId\":\"fm-2\"}");
        send(new Intent("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED").putExtra("PPArchivedIssue.intent.key", downloaded));
        assertEquals(OptionType.ARCHIVED, home.issues.get(1).getOptionType());
        assertEquals(OptionType.DOWNLOADABLE, home.issues.get(0).getOptionType());

        home.changed.clear();
        // Buying number 8 after fm-2 is archived is expected to report no change.
        transactions.add(singleIssuePurchase(8));
        send(new Intent("BillingService.transactionsUpdated").putExtra("BillingService.transactionResult", true));
        assertTrue(home.changed.isEmpty());
    }

    @Test
    public void featuredArticlesGoToTheIssuesTheyNameTheLastOneWinning() {
        List<IssueModel> issues = new Home().issues;
        FeaturedArticleMerger merger = new FeaturedArticleMerger();
        FeaturedArticleContent first = featured("u-fm-2");
        FeaturedArticleContent second = featured("u-fm-2");
        // A null entry and one naming an unknown issue are mixed in; both u-fm-2 articles target
        // fm-2, and the later one, second, is expected to replace first.
        merger.attachFeaturedArticles(issues, new ArrayList<>(Arrays.asList(first, null, featured("other"), second)));

        assertNull(issues.get(0).getFeaturedContent());
        assertSame(second, issues.get(1).getFeaturedContent());
        // Only attached articles are read back, and only issues holding one are kept.
        assertEquals(Arrays.asList(second), merger.collectFeaturedArticles(issues));
        assertEquals(Arrays.asList(issues.get(1)), merger.filterIssuesWithArticles(issues));
    }

    private void send(Intent intent) {
        broadcasts.sendBroadcast(intent);
        // Local broadcasts are delivered on the main looper, so idling it is what makes the
        // receivers run before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    private static IssueModel issue(String issueId, int number) {
        return new IssueModel(new Issue(Resources.getSystem().getDisplayMetrics(), null).setData("{\"publicationId\":\"filmtv\",\"issueId\":\""
                + issueId + "\",\"uniqueId\":\"u-" + issueId + "\",\"number\":" + number + ",\"date\":\"2024-05-05\"}"));
    }

    private static FeaturedArticleContent featured(String issueUniqueId) {
        return new FeaturedArticleContent().setData("{\"issueUniqueId\":\"" + issueUniqueId + "\",\"content\":{\"articles\":{\"items\":[]},"
                + "\"gallery\":{\"items\":[]},\"videos\":{\"items\":[]},\"audios\":{\"items\":[]}}}");
    }

    /**
     * Dated one day back in UTC, with a subscription naming only the issue number and no type,
     * keys or validity.
     */
    private static PurchasedTransaction singleIssuePurchase(int issueNumber) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new PurchasedTransaction().setData("{\"date\":\"" + format.format(new Date(System.currentTimeMillis() - 86_400_000L))
                + "\",\"subscription\":{\"issueId\":" + issueNumber + "}}");
    }
}
