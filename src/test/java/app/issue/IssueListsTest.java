/*
 * Checks a publication's issue list through IssueListInteractor: first page, more pages, server
 * sync, reset and refresh. It works over a RemoteReaderApi and an IssueStore on the local backend.
 * The list comes from publications/p1/issues.json and the archived issues from myissues.json. Each
 * event records which callback fired and the issue and archived counts. Repeated fetchIssues calls
 * on one interactor move from the first page to later pages until reset starts over.
 */
package app.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import api.RemoteApi;
import api.RemoteReaderApi;
import app.feed.IssueList;
import com.ralsavia.reader.model.PPArchivedIssue;
import content.IssueStore;
import errors.ErrorBundle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A publication's issue list: first page, more pages, server sync and refresh, through the store. */
@RunWith(RobolectricTestRunner.class)
public class IssueListsTest extends BackendTest {

    /**
     * onIssuesLoaded records both the issue count and the archived count, while onIssuesUpdated
     * records only the new issue count.
     */
    private final IssueLoadContract.ReaderCallback reader = new IssueLoadContract.ReaderCallback() {
        @Override
        public void onIssuesLoaded(String publicationId, IssueList issues, List<PPArchivedIssue> archivedIssues) {
            event("loaded " + publicationId + " " + issues.getIssueCount() + "/" + archivedIssues.size());
        }

        @Override
        public void onIssuesUpdated(String publicationId, IssueList issues, List<PPArchivedIssue> archivedIssues) {
            event("updated " + publicationId + " " + issues.getIssueCount());
        }

        @Override
        public void onNoIssues() {
            event("no issues");
        }

        @Override
        public void onEmpty() {
            event("empty");
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            event("error " + errorBundle.getMessage());
        }
    };

    /** The publication's list with this id and count issues. */
    static String issues(String id, int count) {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            items.append(i > 1 ? "," : "").append("{\"issueId\":\"i").append(i)
                    .append("\",\"language\":\"en\",\"date\":\"2024-01-0").append(i % 10).append("\",\"variants\":[{\"name\":\"phone\",\"value\":\"v\"}]}");
        }
        return "{\"id\":\"" + id + "\",\"publicationId\":\"p1\",\"items\":[" + items + "]}";
    }

    /**
     * The interactor gets both a RemoteReaderApi and an IssueStore. Each uses the same
     * RequestValidator, but they are built separately.
     */
    private IssueListInteractor interactor() {
        RemoteApi api = new RemoteApi(requests);
        return IssueListInteractorFactory.create(new RemoteReaderApi(requests), new IssueStore(api), worker, main);
    }

    @Test
    public void theFirstPageThenMorePagesThenASyncAndAFreshListAfterARefresh() throws Exception {
        write("publications/p1/issues.json", issues("v1", 12));
        // Both archived entries are i2, one in p1 and one in p2, so the expected archived count
        // for p1 is 1.
        write("myissues.json", "{\"items\":[{\"issueId\":\"i2\",\"publicationId\":\"p1\"},{\"issueId\":\"i2\",\"publicationId\":\"p2\"}]}");
        IssueListInteractor list = interactor();
        // With 12 issues, the first fetch reports 10 and the second an update to all 12, so the
        // first page holds ten.
        list.fetchIssues("p1", reader);
        drain();
        list.fetchIssues("p1", reader);
        drain();
        write("publications/p1/issues.json", issues("v2", 3));
        // The list file changed to three issues, and the sync reports "no issues". After reset,
        // the next fetch still reports 10/1. Only refresh followed by reset brings the three-issue
        // list.
        list.startSync();
        drain();
        list.reset();
        list.fetchIssues("p1", reader);
        drain();
        list.refresh();
        list.reset();
        list.fetchIssues("p1", reader);
        drain();
        assertEquals(List.of("loaded p1 10/1", "updated p1 12", "no issues", "loaded p1 10/1", "loaded p1 3/1"), events);
    }

    @Test
    public void anEmptyListHasNoMorePagesAndAMissingOneIsAnError() throws Exception {
        write("publications/p1/issues.json", issues("v1", 0));
        IssueListInteractor list = interactor();
        list.fetchIssues("p1", reader);
        drain();
        // For a list of 0 issues, the first fetch still calls onIssuesLoaded with 0/0, and the
        // second fetch calls onEmpty.
        list.fetchIssues("p1", reader);
        drain();
        list.reset();
        list.fetchIssues("p2", reader);
        drain();
        assertEquals(List.of("loaded p1 0/0", "empty", "error No issues of p2"), events);
        // An empty publication id is rejected on the calling thread, before any work is queued.
        assertThrows(IllegalArgumentException.class, () -> list.fetchIssues("", reader));
    }
}
