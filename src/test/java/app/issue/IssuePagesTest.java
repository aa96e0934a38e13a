/*
 * Checks how IssueLoader loads edition pages and an article by search position against the local
 * backend. An edition file names an editionId, whose pages.json supplies the page list. A callback
 * records the list id and page count, or the kind of outcome. The tests show when a load gives
 * loaded, updated, changed, sync, empty or error, including after stop() and after a cached load.
 */
package app.issue;

import static org.junit.Assert.assertEquals;

import api.RemoteReaderApi;
import app.feed.Article;
import app.feed.ArticleList;
import errors.ErrorBundle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Edition pages with their refresh and server sync, and an article by position. */
@RunWith(RobolectricTestRunner.class)
public class IssuePagesTest extends BackendTest {

    /**
     * onIssueLoaded and onIssueUpdated record the list id and page count. The other callbacks
     * record only which outcome fired.
     */
    private final IssueActionRunnable.Callback pages = new IssueActionRunnable.Callback() {
        @Override
        public void onIssueLoaded(ArticleList articleList) {
            event("loaded " + articleList.getId() + "/" + articleList.getPageCount());
        }

        @Override
        public void onIssueUpdated(ArticleList articleList) {
            event("updated " + articleList.getId() + "/" + articleList.getPageCount());
        }

        @Override
        public void onIssueChanged() {
            event("changed");
        }

        @Override
        public void onSyncRequired() {
            event("sync");
        }

        @Override
        public void onError(ErrorBundle error) {
            event("error");
        }

        @Override
        public void onEmpty() {
            event("empty");
        }
    };

    /**
     * Every generated list points at editionId "ed-2", whatever id is given. This ties each
     * editions/<n>.json file to issues/ed-2/pages.json, with items p1 to pcount.
     */
    private static String pages(String id, int count) {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            items.append(i > 1 ? "," : "").append("{\"itemId\":\"p").append(i).append("\"}");
        }
        return "{\"id\":\"" + id + "\",\"editionId\":\"ed-2\",\"items\":[" + items + "]}";
    }

    @Test
    public void anEditionLoadsThenRefreshesItsPagesAndAsksForASyncWhenTheServerChangedIt() throws Exception {
        write("editions/2.json", pages("e2", 2));
        write("issues/ed-2/pages.json", pages("e2", 3));
        IssueLoader loader = new IssueLoader(new RemoteReaderApi(requests), worker, main);
        // The cached load of edition 2 reports the edition file's own 2 pages. The plain loadPage
        // that follows reports "updated e2/3" from ed-2's pages file.
        loader.loadPageWithCache(2, pages, false);
        drain();
        loader.loadPage(2, pages);
        drain();
        write("editions/2.json", pages("e3", 2));
        // The edition file's id changed to e3. The expected list shows stop() followed by a drain
        // producing "sync".
        loader.stop();
        drain();
        write("issues/ed-2/pages.json", pages("e3", 1));
        // With refresh true and pages.json now holding one page, the cached load reports "updated
        // e2/1" and then another "sync".
        loader.loadPageWithCache(2, pages, true);
        drain();
        assertEquals(List.of("loaded e2/2", "updated e2/3", "sync", "updated e2/1", "sync"), events);
    }

    @Test
    public void emptyMissingAndPagelessEditionsAreReportedAsSuch() throws Exception {
        write("editions/1.json", pages("e1", 0));
        write("editions/2.json", pages("e2", 1));
        write("issues/ed-2/pages.json", pages("e2", 0));
        IssueLoader loader = new IssueLoader(new RemoteReaderApi(requests), worker, main);
        // Edition 1 has no items and reports empty. Edition 5 has no file and reports error.
        // Edition 2 first loads its one page, then reports "changed" on the second load, since its
        // pages file has no items.
        for (int index : new int[] {1, 5, 2, 2}) {
            loader.loadPage(index, pages);
            drain();
        }
        assertEquals(List.of("empty", "error", "loaded e2/1", "changed"), events);
    }

    @Test
    public void anArticleIsFetchedByItsPositionAmongTheResults() throws Exception {
        write("search.json", "{\"items\":[{\"itemId\":\"a1\",\"text\":\"Films\"},{\"itemId\":\"a0\"},{\"itemId\":\"a2\",\"text\":\"films\"}]}");
        ArchiveRequestRunner runner = new ArchiveRequestRunnerProvider(() -> worker, () -> main, () -> new RemoteReaderApi(requests)).get();
        ArchiveRequestTask.RecordCallback record = new ArchiveRequestTask.RecordCallback() {
            @Override
            public void onRecord(Article article) {
                event(article.getId());
            }

            @Override
            public void onError(ErrorBundle errorBundle) {
                event("error " + errorBundle.getMessage());
            }
        };
        // Position 1 gives "a2". The error for position 2 quotes the request URL with
        // offset=2&limit=1, which shows the position is sent as the offset with a limit of one.
        runner.fetchRecord(record, 1, "films");
        drain();
        runner.fetchRecord(record, 2, "films");
        drain();
        assertEquals(List.of("a2", "error Nothing at http://127.0.0.1:8765/search?text=films&offset=2&limit=1"), events);
    }
}
