/*
 * Checks that digital-content files under issues/i1/ on the local backend are read through the
 * DigiContentCache. FileFetchInteractorFactory turns one file into content, and IssueTocLoader
 * reads a table of contents and then builds the issue from an IssueModel. Callbacks record titles,
 * counts or error messages into events, and drain() runs the worker and then the main looper
 * before each next step.
 */
package app.issue;

import static org.junit.Assert.assertEquals;

import article.ArticleLoadResult;
import cache.DigiContentCache;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;
import content.IssueBuilder;
import digicontent.DigiContentItem;
import errors.ErrorBundle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cached digital-content files: one read as content, and an issue's table of contents with the issue it builds. */
@RunWith(RobolectricTestRunner.class)
public class ContentFilesTest extends BackendTest {

    /**
     * This is the base address of issue i1's files on the backend port opened by BackendTest; each
     * fetch appends a file name to it.
     */
    private static final String URL = "http://127.0.0.1:8765/issues/i1/";

    @Test
    public void aCachedFileIsReadAsContentAndAMissingOneIsAnError() throws Exception {
        write("issues/i1/content", "{\"title\":\"Cover story\"}");
        // The cache supplier builds a new DigiContentCache on each call.
        ArticleLoadRunnable files = new FileFetchInteractorFactory(() -> worker, () -> main, () -> new DigiContentCache(app)).get();
        ArticleLoadRunnable.Callback callback = new ArticleLoadRunnable.Callback() {
            @Override
            public void onLoaded(ArticleLoadResult loadResult) {
                // The test casts the result to content.IssueBuilder and reads its "title" key.
                event(((IssueBuilder) loadResult).getStringForKey("title"));
            }

            @Override
            public void onError(ErrorBundle errorBundle) {
                event("error " + errorBundle.getMessage());
            }
        };
        files.fetch(URL + "content", callback);
        drain();
        // A null URL adds no event at all: the expected list has two entries for three fetches.
        files.fetch(null, callback);
        drain();
        files.fetch(URL + "missing", callback);
        drain();
        assertEquals(List.of("Cover story", "error No content from " + URL + "missing"), events);
    }

    @Test
    public void theTableOfContentsComesBeforeTheIssueItBuildsAndUnreadableOnesAreErrors() throws Exception {
        write("issues/i1/toc", "[{\"title\":\"Films\"},{\"title\":\"Series\"}]");
        write("issues/i1/bad", "<html/>");
        // The builder passed here is builder.IssueBuilder, a different class from the
        // content.IssueBuilder cast above.
        IssueTocContract toc = new IssueTocLoader(worker, main, new DigiContentCache(app), new builder.IssueBuilder());
        IssueModel model = new IssueModel(new PPArchivedIssue().setData("{\"issueId\":\"i1\",\"publicationId\":\"p1\"}"));
        IssueTocContract.IssueTocCallback callback = new IssueTocContract.IssueTocCallback() {
            @Override
            public void onTocLoaded(List<DigiContentItem> items) {
                event(items.size() + " " + items.get(1).getStringForKey("title"));
            }

            @Override
            public void onIssueBuilt(PPIssue issue) {
                event(issue.getPublicationId() + "/" + issue.getIssueId());
            }

            @Override
            public void onError(ErrorBundle errorBundle) {
                // Keeping only the text before the first colon removes the variable part of the
                // message. For the missing file, the URL's own colon cuts the message at "No
                // content from http".
                event("error " + errorBundle.getMessage().split(":")[0]);
            }
        };
        // The readable "toc" file gives two events, the items and then the built issue p1/i1. The
        // "bad" file holds HTML and fails as not a table of contents. The "none" file does not
        // exist.
        for (String file : new String[] {"toc", "bad", "none"}) {
            toc.load(URL + file, callback, model);
            drain();
        }
        assertEquals(List.of("2 Series", "p1/i1", "error Not a table of contents", "error No content from http"), events);
    }
}
