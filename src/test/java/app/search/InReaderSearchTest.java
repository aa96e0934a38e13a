package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import api.RemoteReaderApi;
import app.issue.ArchiveRequestRunner;
import app.issue.BackendTest;
import app.presentation.SearchTextWatcher;
import app.presenter.SearchPresenter;
import app.searchresult.SearchHit;

import com.ralsavia.paperlitsp.presentation.view.activity.BaseReaderActivity;
import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.readers.search.SearchFragment;

import network.CacheRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The reader's search: typed into its field, searched at the configured search URL, hits shown on the reader's pages. */
@RunWith(RobolectricTestRunner.class)
public class InReaderSearchTest extends BackendTest {

    private SearchFragment fragment;
    private EditText field;
    private Button clear;
    private SearchTextWatcher watcher;

    @Before
    public void openTheReader() {
        app.setCurrentIssue(new PPIssue().setData("{\"issueId\":\"i1\",\"pages\":[{\"name\":\"I\",\"height\":800},"
                + "{\"name\":\"II\",\"height\":1000}]}"));
        BaseReaderActivity reader = Robolectric.buildActivity(BaseReaderActivity.class).setup().get();
        fragment = new SearchFragment();
        reader.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SearchPresenter presenter = new SearchPresenter(new ArchiveRequestRunner(worker, main, new RemoteReaderApi(requests)));
        presenter.attachFragment(fragment);
        clear = new Button(reader);
        field = new EditText(reader);
        watcher = new SearchTextWatcher(presenter, clear);
        field.addTextChangedListener(watcher);
    }

    private ListView search(String text) throws InterruptedException {
        field.setText(text);
        watcher.submitQuery(field.getText().toString());
        drain();
        return (ListView) fragment.getView();
    }

    @Test
    public void aSearchShowsItsHitsOnTheirPagesAndOneWithoutHitsShowsNone() throws Exception {
        write("search.json", "{\"items\":[{\"itemId\":\"r1\",\"pages\":["
                + "{\"pageNumber\":1,\"text\":\"Old films\",\"bounds\":[{\"bounds\":\"10,100,50,20\"}]},"
                + "{\"pageNumber\":2,\"text\":\"More old films\",\"bounds\":[{\"bounds\":\"0,0,10,10\"},{\"bounds\":\"5,990,20,10\"}]}]}]}");
        ListView hits = search(" old films ");
        assertNotNull(new network.DigiContentCache(app).getCachedFile(
                new CacheRequest("http://127.0.0.1:8765/search?text=old+films&offset=0&limit=1", null)));
        assertEquals(2, hits.getAdapter().getCount());
        SearchHit first = (SearchHit) hits.getAdapter().getItem(0);
        SearchHit second = (SearchHit) hits.getAdapter().getItem(1);
        assertEquals("Old films 1 I", first.getText() + " " + first.getPageNumber() + " " + first.getPageLabel());
        assertEquals(new Rect(10, 680, 60, 700), first.getRects()[0]);
        assertEquals("II", second.getPageLabel());
        assertEquals(new Rect(0, 990, 10, 1000), second.getRects()[0]);
        assertEquals(new Rect(5, 0, 25, 10), second.getRects()[1]);

        write("search.json", "{\"items\":[{\"itemId\":\"r2\",\"pages\":[]}]}");
        assertEquals(0, search("nothing").getAdapter().getCount());
    }

    @Test
    public void theClearButtonShowsWhileThereIsTextAndAnUnansweredSearchIsAnError() throws Exception {
        write("search.json", "{\"items\":[]}");
        search("films");
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals("Nothing at http://127.0.0.1:8765/search?text=films&offset=0&limit=1", ShadowToast.getTextOfLatestToast());
        field.setText("");
        assertEquals(View.GONE, clear.getVisibility());
    }
}
