/*
 * Tests IssueUpdateChecker against a local backend that serves the user's issues and the
 * publication's issue list. Each checker is attached to issue i1 through a host that records each
 * stored update as one "key date url" event. Each check is followed by drain() before anything is
 * asserted. The purchase supplier passed in decides whether a variant marked "none" can still
 * yield an update.
 */
package app.injection2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import api.RemoteApi;
import app.issue.BackendTest;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.util.ReaderHost;
import content.IssueStore;
import core.ServiceHolder;
import settings.AppSettings;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An open issue's update is recorded only when the server's is strictly newer than the user's copy. */
@RunWith(RobolectricTestRunner.class)
public class IssueUpdateCheckerTest extends BackendTest {

    /**
     * The host writes nothing to preferences. It only records the key, the issue's date and its
     * url, so the events list shows which variant each update came from.
     */
    private final ReaderHost host = new ReaderHost() {
        @Override
        public Context getContext() {
            return app;
        }

        @Override
        public void storeIssueUpdate(String key, String value, SharedPreferences preferences, PPIssue issue) {
            event(key + " " + issue.getDate() + " " + issue.getStringForKey("url"));
        }
    };

    /**
     * Serves the user's copy of i1, builds a checker with the given purchase supplier, and
     * attaches it to issue number 7, phone variant, edition am.
     */
    private IssueUpdateChecker checker(ServiceHolder purchases) throws Exception {
        write("myissues.json", "{\"items\":[{\"issueId\":\"i1\",\"publicationId\":\"p1\",\"date\":\"2024-02-01\"}]}");
        IssueUpdateChecker checker = IssueUpdateCheckerFactory.newInstance(new IssueStore(new RemoteApi(requests)), worker, main,
                app.getConfiguration(), new AppSettings(), null, purchases);
        checker.attach(host, new PPIssue().setData("{\"issueId\":\"i1\",\"publicationId\":\"p1\",\"number\":7,"
                + "\"variantName\":\"phone\",\"edition\":\"am\",\"date\":\"2024-02-01\",\"language\":\"en\"}"), app);
        return checker;
    }

    /**
     * The two arguments are spliced into the phone and web variants, so each test controls their
     * value and date.
     */
    private void serve(String phone, String web) throws Exception {
        write("publications/p1/issues.json", "{\"id\":\"v1\",\"items\":[{\"issueId\":\"i1\",\"editions\":[\"am\"],\"variants\":["
                + "{\"name\":\"phone\",\"url\":\"u-phone\",\"numbers\":[7]," + phone + "},{\"name\":\"web\",\"url\":\"u-web\"," + web + "}]}]}");
    }

    @Test
    public void onlyAStrictlyNewerUpdateIsRecordedOnTheMainThread() throws Exception {
        // The first served date is later than the user's copy, so one event is recorded with the
        // phone variant's url. The second is the same date as the copy, so nothing more is added.
        IssueUpdateChecker checker = checker(List::of);
        serve("\"value\":\"v\",\"date\":\"2024-03-01\"", "\"value\":\"v\"");
        checker.checkForUpdates();
        drain();
        serve("\"value\":\"v\",\"date\":\"2024-02-01\"", "\"value\":\"v\"");
        checker.checkForUpdates();
        drain();
        assertEquals(List.of("p1/i1 2024-03-01 u-phone"), events);
    }

    @Test
    public void aFailedCheckLeavesTheNextOneFreeAndAVariantNotForSaleNeedsItsPurchase() throws Exception {
        // The first check runs before any issue list is served, and the next check still records
        // the newer phone update. The third serve marks the phone variant "none", and no event is
        // added.
        IssueUpdateChecker checker = checker(List::of);
        checker.checkForUpdates();
        drain();
        serve("\"value\":\"v\",\"date\":\"2024-03-01\"", "\"value\":\"v\"");
        checker.checkForUpdates();
        drain();
        serve("\"value\":\"none\",\"date\":\"2024-03-01\"", "\"value\":\"v\"");
        checker.checkForUpdates();
        drain();
        assertEquals(List.of("p1/i1 2024-03-01 u-phone"), events);
        // A new checker with a purchase for issue 7, checked against the list last served, records
        // an update whose url is the web variant's.
        checker = checker(() -> List.of(new PurchasedTransaction().setData(
                "{\"date\":\"2024-01-01\",\"subscription\":{\"issueId\":7},\"transactionIds\":[7]}")));
        checker.checkForUpdates();
        drain();
        assertEquals(List.of("p1/i1 2024-03-01 u-phone", "p1/i1 2024-03-01 u-web"), events);
    }
}
