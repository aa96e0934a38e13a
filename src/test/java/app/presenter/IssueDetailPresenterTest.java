/*
 * Tests IssueDetailPresenter with a view that records the issues it is handed to append and each
 * progress call. The first test writes an issues file per publication to the backend, searches,
 * and checks that appended results are merged by publication id and issue id, with newer names
 * replacing older ones. The second test selects an issue, broadcasts a redeemed transaction list
 * and then purchase-completed broadcasts, and checks that only the purchase matching the selection
 * starts a screen. The presenter is destroyed after each test.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.Work;
import app.feed.Issue;
import app.issue.BackendTest;
import app.presentation.IssuesView;
import app.viewmodel.IssueListViewModel;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.model.IssueModel;
import routing.ScreenNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IssueDetailPresenterTest extends BackendTest {

    private final IssueDetailPresenter presenter = new IssueDetailPresenter();
    private final IssueListViewModel selection = new IssueListViewModel();
    /**
     * Replaced on each append, so it holds the latest list handed to the view, not the sum of all
     * appends.
     */
    private List<IssueModel> appended = new ArrayList<>();

    /** An issue list screen: it records what it is handed to append. */
    private final IssuesView view = new IssuesView() {
        @Override
        public void showIssues(List<IssueModel> issues) {
        }

        @Override
        public void appendIssues(List<IssueModel> issues) {
            // Copied so the record does not share the presenter's list.
            appended = new ArrayList<>(issues);
        }

        @Override
        public void hideIssues() {
        }

        @Override
        public void showProgress() {
            event("progress");
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public Context getContext() {
            return app;
        }

        @Override
        public void dismissProgress() {
        }
    };

    @After
    public void detach() {
        // Ends the presenter after every test, including the one driven by broadcasts.
        presenter.destroy();
    }

    /**
     * Each issue argument has the form "id=name"; for example "2=Two again" gives issueId 2 and
     * name "Two again".
     */
    private void publish(String publicationId, String... issues) throws Exception {
        StringBuilder items = new StringBuilder();
        for (String issue : issues) {
            String[] idAndName = issue.split("=");
            // A comma goes only between items, since the builder is empty before the first one.
            items.append(items.length() == 0 ? "" : ",").append("{\"issueId\":\"").append(idAndName[0])
                    .append("\",\"publicationId\":\"").append(publicationId).append("\",\"name\":\"").append(idAndName[1])
                    .append("\",\"language\":\"it\",\"status\":\"published\",\"isForSale\":true,\"publishedOn\":\"2024-03-01T08:00:00Z\","
                            + "\"variants\":[{\"name\":\"phone\",\"value\":\"all\",\"layout\":\"phone\",\"numbers\":[3]}],"
                            + "\"assets\":[{\"url\":\"u\",\"numberOfPages\":2,\"sizeInBytes\":1}]}");
        }
        // The file's id joins the publication and the item count, for example "p-2" for two
        // issues.
        write("publications/" + publicationId + "/issues.json",
                "{\"id\":\"" + publicationId + "-" + issues.length + "\",\"publicationId\":\"" + publicationId + "\",\"items\":[" + items + "]}");
    }

    private List<String> shown() {
        List<String> keys = new ArrayList<>();
        for (IssueModel issue : appended) {
            // Keys of the form publication/issue=name make both merging and renaming visible in
            // one list.
            keys.add(issue.getPublicationId() + "/" + issue.getIssueId() + "=" + issue.getName());
        }
        return keys;
    }

    @Test
    public void searchesMergeTheirIssuesByPublicationAndIssueId() throws Exception {
        presenter.attachView(view, selection);
        publish("p", "1=One", "2=Two");
        presenter.search("p");
        Work.finish(app.getWorker());
        // A search reports progress once, and the view receives no other recorded event.
        assertEquals(Arrays.asList("progress"), events);
        assertEquals(Arrays.asList("p/1=One", "p/2=Two"), shown());

        publish("p", "2=Two again", "3=Three");
        // The file is rewritten and the presenter synced before the same publication is searched
        // again.
        presenter.syncIssues();
        presenter.search("p");
        Work.finish(app.getWorker());
        // Issue 2 keeps its place with the new name, issue 3 is added, and issue 1 stays although
        // the rewritten file no longer has it.
        assertEquals(Arrays.asList("p/1=One", "p/2=Two again", "p/3=Three"), shown());

        publish("q", "1=Other one");
        presenter.search("q");
        Work.finish(app.getWorker());
        // Issue 1 of publication q is appended as its own entry, because the key includes the
        // publication.
        assertEquals(Arrays.asList("p/1=One", "p/2=Two again", "p/3=Three", "q/1=Other one"), shown());
    }

    @Test
    public void aPurchaseOpensTheSelectedIssueOnly() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        presenter.attachView(view, selection);
        IssueModel selected = new IssueModel(new Issue(Resources.getSystem().getDisplayMetrics(), null)
                .setData("{\"publicationId\":\"p\",\"issueId\":\"3\",\"number\":3}"));
        presenter.selectIssue(selected);
        // The transaction's subscription names issue 3, the number of the selected issue.
        PurchasedTransaction purchase = new PurchasedTransaction().setData("{\"date\":\"2024-01-01T00:00:00Z\",\"subscription\":{\"issueId\":3}}");
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        // The redeemed transaction list is broadcast before any purchase-completed broadcast.
        broadcasts.sendBroadcast(new Intent("BillingService.transactionsRedeem").putExtra("BillingService.transactionList",
                new PurchasedTransactionList(Collections.singletonList(purchase))));

        // A completed purchase of issue 4 does not match the selection, so no screen starts.
        broadcasts.sendBroadcast(purchased("4"));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(screen).getNextStartedActivity());

        broadcasts.sendBroadcast(purchased("3"));
        ShadowLooper.idleMainLooper();
        // The matching purchase starts a screen carrying issue id 3, and the selection is kept.
        assertEquals("3", shadowOf(screen).getNextStartedActivity().getStringExtra(ScreenNavigator.EXTRA_ISSUE_ID));
        assertSame(selected, presenter.getSelectedIssue());
        // The matching purchase starts exactly one screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static Intent purchased(String issueId) {
        return new Intent("PaywallTransactionUpdatedReceiver.purchasedCompleted")
                .putExtra("PaywallTransactionUpdatedReceiver.issuePurchasedPublicationId", "p")
                .putExtra("PaywallTransactionUpdatedReceiver.issuePurchasedIssueId", issueId);
    }
}
