package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.Work;
import app.issue.BackendTest;
import backend.Backend;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.Launcher;
import com.ralsavia.paperlitsp.presentation.view.activity.BaseReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.reader.activity.BrowserActivity;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The reader and the featured article's page, from the magazine home of the sample backend, where the user has a copy
 * of issue fm-3 (number 3, pages I and II) from 2024-03-01 and the backend a phone variant of it from 2024-04-01.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest extends BackendTest {

    /**
     * Kept so closeHome can take the home through its lifecycle after the test.
     */
    private ActivityController<PPNativeHomeActivity> home;

    @Before
    public void sampleWithANewerVariantOfACopiedIssue() throws Exception {
        Path root = folder.getRoot().toPath();
        Backend.copySample(root);
        // The sample file is read back from the test folder, edited as JSON and written over.
        JSONObject issues = new JSONObject(Files.readString(root.resolve("publications/filmtv-magazine/issues.json")));
        JSONObject fm3 = issues.getJSONArray("items").getJSONObject(0).put("number", 3)
                .put("pages", new JSONArray("[{\"name\":\"I\"},{\"name\":\"II\"}]"));
        // The variant now points at the local backend's toc and carries a date later than the
        // user's copy.
        fm3.getJSONArray("variants").getJSONObject(0).put("url", "http://127.0.0.1:8765/issues/fm-3/toc").put("date", "2024-04-01");
        write("publications/filmtv-magazine/issues.json", issues.toString());
        write("myissues.json", "{\"items\":[{\"issueId\":\"fm-3\",\"publicationId\":\"filmtv-magazine\",\"date\":\"2024-03-01\"}]}");
    }

    /** Its receivers go with it (the broadcast manager outlives a test's application). */
    @After
    public void closeHome() {
        if (home != null) {
            // Pausing, stopping and destroying the home lets its receivers unregister.
            home.pause().stop().destroy();
        }
    }

    private PPNativeHomeActivity magazine() throws InterruptedException {
        Launcher.bindServices();
        home = Robolectric.buildActivity(PPNativeHomeActivity.class).setup();
        // The wait ends once the magazine template content is visible.
        Work.until(app.getWorker(), () -> home.get().findViewById(R.id.magazine_template_content).getVisibility() == View.VISIBLE);
        return home.get();
    }

    /** The reader that the screen started, once it shows its issue or that it has none. */
    private BaseReaderActivity reader(Activity screen) throws InterruptedException {
        BaseReaderActivity reader = Robolectric.buildActivity(BaseReaderActivity.class, shadowOf(screen).getNextStartedActivity())
                .setup().get();
        // A missing issue also sets the name text, to "No issue ...", so the wait ends either way.
        Work.until(app.getWorker(), () -> text(reader, R.id.reader_issue_name).length() > 0);
        return reader;
    }

    private BaseReaderActivity open(String issueId) throws InterruptedException {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The IssueModel carries only the publication and issue ids, and the reader loads the
        // rest.
        app.getNavigator().openIssue(screen, new IssueModel(new PPIssue().setData(
                "{\"publicationId\":\"filmtv-magazine\",\"issueId\":\"" + issueId + "\"}")));
        return reader(screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theUsersIssueShowsItsNameAndPageAndItsNewerVariantIsStored() throws Exception {
        BaseReaderActivity reader = open("fm-3");
        assertEquals("FilmTv 3, Page 1", text(reader, R.id.reader_issue_name) + ", " + text(reader, R.id.reader_page));
        SharedPreferences updates = app.getSharedPreferences("SPIssueUpdateChecker.refusedUpdates", Context.MODE_PRIVATE);
        // The newer variant's date is stored under "publication/issue" in the refused updates
        // preferences once the background check finishes.
        Work.until(app.getWorker(), () -> updates.contains("filmtv-magazine/fm-3"));
        assertEquals("2024-04-01", updates.getString("filmtv-magazine/fm-3", null));
    }

    /** Past the first page of 10: 13 issues like the sample's fm-1, fm-13 to fm-1, newest first. */
    @Test
    public void anOlderIssueOpensOnItsOwnNameAndOneTheBackendDoesNotListIsSaidToBeMissing() throws Exception {
        Path file = folder.getRoot().toPath().resolve("publications/filmtv-magazine/issues.json");
        // The sample's third item is the template for 13 copies numbered 13 down to 1. That puts
        // fm-1 past the first page of 10, while fm-14 is not listed at all.
        String sample = new JSONObject(Files.readString(file)).getJSONArray("items").getJSONObject(2).toString();
        JSONArray items = new JSONArray();
        for (int number = 13; number > 0; number--) {
            items.put(new JSONObject(sample).put("issueId", "fm-" + number).put("issueName", "FilmTv " + number));
        }
        write("publications/filmtv-magazine/issues.json", new JSONObject().put("items", items).toString());
        BaseReaderActivity oldest = open("fm-1");
        assertEquals("FilmTv 1, Page 1", text(oldest, R.id.reader_issue_name) + ", " + text(oldest, R.id.reader_page));
        // An issue the backend does not list is named "No issue" plus its id.
        assertEquals("No issue fm-14", text(open("fm-14"), R.id.reader_issue_name));
    }

    @Test
    public void theFeaturedArticlesTitleOpensItsPage() throws Exception {
        magazine().findViewById(R.id.module_featured_article_title).performClick();
        ShadowLooper.idleMainLooper();
        WebView page = Robolectric.buildActivity(BrowserActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()
                .findViewById(R.id.browser_web_view);
        // The page URL carries the article's hash as a query parameter. Its path lies under
        // /android_asset/, and the prefix is stripped to open that asset and check that it is not
        // empty.
        Uri url = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertEquals("a1hash", url.getQueryParameter("hash"));
        assertTrue(app.getAssets().open(url.getPath().substring("/android_asset/".length())).read() > 0);
    }

    @Test
    public void theSearchShowsThePagesThatHoldTheWordAndNoneForAWordWithNoMatch() throws Exception {
        // Only r2's second page contains "films", and it is listed by the issue's page name "II",
        // two spaces and the page text.
        write("search.json", "{\"items\":[{\"itemId\":\"r1\",\"pages\":[{\"pageNumber\":1,\"text\":\"Cinema\"}]},"
                + "{\"itemId\":\"r2\",\"pages\":[{\"pageNumber\":1,\"text\":\"Cinema today\"},{\"pageNumber\":2,\"text\":\"Old films\"}]}]}");
        BaseReaderActivity reader = open("fm-3");
        EditText field = reader.findViewById(R.id.reader_search_field);
        ListView hits = (ListView) reader.getSupportFragmentManager().findFragmentById(R.id.reader_search_results).requireView();
        field.setText("films");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Work.finish(app.getWorker());
        assertEquals(1, hits.getAdapter().getCount());
        assertEquals("II  Old films", ((TextView) hits.getAdapter().getView(0, null, hits)).getText().toString());

        // A word with no match leaves the list empty.
        field.setText("zebra");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Work.finish(app.getWorker());
        assertEquals(0, hits.getAdapter().getCount());
        field.setText("films");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Destroying the search presenter before the worker runs keeps the pending "films" results
        // from reaching the list. The clear button stays visible while the field has text, and
        // clicking it hides the button.
        reader.searchPresenter.destroy();
        Work.finish(app.getWorker());
        assertEquals(0, hits.getAdapter().getCount());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.reader_search_clear).getVisibility());
        reader.findViewById(R.id.reader_search_clear).performClick();
        assertEquals(View.GONE, reader.findViewById(R.id.reader_search_clear).getVisibility());
    }
}
