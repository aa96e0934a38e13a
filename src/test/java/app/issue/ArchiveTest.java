/*
 * Checks how archive, issue-list and product loaders deliver their results, using JSON files that
 * the local BackendServer serves from the test's folder. Each test writes the data files, calls a
 * loader, then calls drain() so the worker queue and then the main looper run. It then compares
 * the recorded events with the expected list. Any callback that ran off the main thread is
 * recorded with an "off main: " prefix, so matching the plain strings also proves main-thread
 * delivery.
 */
package app.issue;

import static org.junit.Assert.assertEquals;


import api.RemoteApi;
import app.feed.Archive;
import app.feed.IssueList;
import app.feed.Product;
import app.feed.PublicationLoadStatus;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;
import content.IssueStore;
import errors.ErrorBundle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's archive and its status watch, a publication's archive then an issue, the user's issues, the products. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveTest extends BackendTest {

    /**
     * Each call builds a new IssueStore over a RemoteApi that uses the test's shared
     * RequestValidator. A test that needs two loaders to share cached state keeps a single store,
     * as the second test does.
     */
    private IssueStore store() {
        return new IssueStore(new RemoteApi(requests));
    }

    /**
     * Reduces every archive outcome to one string: the error message, the issue count on a load,
     * or the count plus the status's "loaded" value on an update.
     */
    private final ArchiveLoader.ArchiveCallback archive = new ArchiveLoader.ArchiveCallback() {
        @Override
        public void onError(ErrorBundle error) {
            event("error " + error.getMessage());
        }

        @Override
        public void onArchiveLoaded(Archive archive) {
            event("loaded " + archive.getIssues().size());
        }

        @Override
        public void onArchiveUpdated(Archive archive, PublicationLoadStatus updated) {
            // When no status arrives, the conditional yields null, and string concatenation prints
            // it as "null". That gives "updated 1 null" in the missing-status test.
            event("updated " + archive.getIssues().size() + " " + (updated == null ? null : updated.getStringForKey("loaded")));
        }
    };

    /**
     * Builds the body of myissues.json. An issues value of 1 gives issue i1 only; any other value
     * gives i1 and i2, all in publication p1. A null loaded omits the status object, so archive(1,
     * null) gives {"items":[{...i1...}]} and archive(2, "2") adds ,"status":{"loaded":2}.
     */
    private static String archive(int issues, String loaded) {
        String items = issues == 1 ? "{\"issueId\":\"i1\",\"publicationId\":\"p1\"}"
                : "{\"issueId\":\"i1\",\"publicationId\":\"p1\"},{\"issueId\":\"i2\",\"publicationId\":\"p1\"}";
        return "{\"items\":[" + items + "]" + (loaded == null ? "" : ",\"status\":{\"loaded\":" + loaded + "}") + "}";
    }

    @Test
    public void theArchiveAndItsStatusUpdatesReachTheClientOnTheMainThread() throws Exception {
        write("myissues.json", archive(1, "1"));
        // The factory gets suppliers for the store, worker and main thread, and get() builds the
        // loader from them.
        ArchiveLoader loader = new IssueArchiveInteractorFactory(this::store, () -> worker, () -> main).get();
        loader.loadArchive(archive);
        drain();
        // This repeats the load with the same file. The expected list holds only "loaded 1" here,
        // so an unchanged archive and status bring no second "updated" event.
        loader.loadArchive(archive);
        drain();
        write("myissues.json", archive(2, "2"));
        loader.loadArchive(archive);
        drain();
        assertEquals(List.of("loaded 1", "updated 1 1", "loaded 1", "loaded 2", "updated 2 2"), events);
    }

    @Test
    public void anEarlierLoadersClientHearsNothingOfALaterLoad() throws Exception {
        write("myissues.json", archive(1, "1"));
        IssueStore store = store();
        // Two separate interactors share one store and the same callback. The expected list shows
        // that the second load adds only its own "loaded 1".
        new IssueArchiveInteractor(store, worker, main).loadArchive(archive);
        drain();
        new IssueArchiveInteractor(store, worker, main).loadArchive(archive);
        drain();
        assertEquals(List.of("loaded 1", "updated 1 1", "loaded 1"), events);
    }

    @Test
    public void aMissingArchiveIsAnErrorAndOneWithoutStatusAnUpdateWithoutIt() throws Exception {
        ArchiveLoader loader = new IssueArchiveInteractor(store(), worker, main);
        // No myissues.json has been written yet, so this load must end in the "No archive" error
        // rather than an empty archive.
        loader.loadArchive(archive);
        drain();
        write("myissues.json", archive(1, null));
        loader.loadArchive(archive);
        drain();
        assertEquals(List.of("error No archive", "loaded 1", "updated 1 null"), events);
    }

    @Test
    public void aPublicationsArchiveThenTheDetailsOfOneIssue() throws Exception {
        write("publications/p1/issues.json", IssueListsTest.issues("v1", 3));
        write("myissues.json", archive(2, "2"));
        IssueStore store = store();
        // The same store fills three constructor slots. With this setup, publication p1 has three
        // listed issues and two archived ones.
        PublicationIssuesInteractor issues = new PublicationIssuesInteractor(store, worker, main, store, store);
        IssueListCallback callback = new IssueListCallback() {
            @Override
            public void onIssuesLoaded(String publicationId, IssueList issuesList, List<PPArchivedIssue> archivedIssues) {
                event(publicationId + " " + issuesList.getIssueCount() + "/" + archivedIssues.size());
            }

            @Override
            public void onError() {
                event("error");
            }
        };
        // Issue i3 is in p1's list, which gives "p1 3/2". Issue i9 is not in the list, and p2 has
        // no issues file, so each of those two loads reports only onError.
        issues.load("p1", "i3", callback);
        drain();
        issues.load("p1", "i9", callback);
        drain();
        issues.load("p2", null, callback);
        drain();
        assertEquals(List.of("p1 3/2", "error", "error"), events);
    }

    @Test
    public void theUsersIssuesReachTheViewOnTheMainThread() throws Exception {
        // The presenter's first argument is null. The user's issues come from the store's archive.
        IssueListPresenter presenter = new IssueListPresenter(null, store(), worker, main);
        IssueListContract.IssueListView view = new IssueListContract.IssueListView() {
            @Override
            public void onError(ErrorBundle errorBundle) {
                event("error " + errorBundle.getMessage());
            }

            @Override
            public void onIssuesLoaded(List<IssueModel> issues) {
                event(issues.get(0).getPublicationId() + "/" + issues.get(1).getIssueId());
            }
        };
        presenter.loadIssues(view);
        drain();
        write("myissues.json", archive(2, "2"));
        presenter.loadIssues(view);
        drain();
        // These two calls are made back to back before a single drain, yet the expected list gains
        // only one more "p1/i2".
        presenter.loadIssues(view);
        presenter.loadIssues(view);
        drain();
        assertEquals(List.of("error No archive", "p1/i2", "p1/i2"), events);
    }

    @Test
    public void theProductsOnSaleOrAnError() throws Exception {
        // Without bundles.json the fetch fails with "No products". After the file is written, the
        // second product's sku is "monthly".
        ListLoadRunnable products = new ListInteractorProvider(() -> worker, () -> main, this::store).get();
        ListLoadRunnable.Callback callback = new ListLoadRunnable.Callback() {
            @Override
            public void onLoaded(List<Product> loaded) {
                event(loaded.get(1).getSku());
            }

            @Override
            public void onError(ErrorBundle error) {
                event("error " + error.getMessage());
            }
        };
        products.fetch(callback, app);
        drain();
        write("bundles.json", "{\"items\":[{\"id\":1,\"sku\":\"weekly\"},{\"id\":2,\"sku\":\"monthly\"}]}");
        products.fetch(callback, app);
        drain();
        assertEquals(List.of("error No products", "monthly"), events);
    }
}
