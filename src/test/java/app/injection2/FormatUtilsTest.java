/*
 * Tests FormatUtils against the app and a local test backend. Date checks change the JVM default
 * locale, and an @After method restores the locale captured when the instance was built. The page
 * check builds an IssueStore over the backend's RemoteApi and loads a two-issue list through it,
 * with a callback that ignores every event.
 */
package app.injection2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import api.RemoteApi;
import app.feed.IssueList;
import app.issue.BackendTest;
import com.ralsavia.reader.model.PPArchivedIssue;
import content.IssueStore;
import errors.ErrorBundle;
import repository.IssueRepository;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dates in the device's language when the app supports it, else in the first it supports; company; pages. */
@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest extends BackendTest {

    private final Locale device = Locale.getDefault();
    private final Date date = new GregorianCalendar(2024, 0, 5).getTime();

    @After
    public void restoreLocale() {
        Locale.setDefault(device);
    }

    /**
     * FormatUtils reads the default locale, so it is set just before the call.
     */
    private String dateIn(Locale locale, Context context) {
        Locale.setDefault(locale);
        return FormatUtils.formatDate(context, date);
    }

    @Test
    public void theDatePatternIsThatOfTheDeviceLanguageWhenSupportedElseOfTheFirstSupported() {
        // The same day comes out day first for Spanish and month first for German.
        assertEquals("05/01/2024", dateIn(new Locale("es"), app));
        assertEquals("01/05/2024", dateIn(Locale.GERMAN, app));
        assertEquals("FilmTv", FormatUtils.getCompanyName(app));
    }

    @Test
    public void multiplePagesWhenTheIssuesLoadedLastAreMoreThanOne() throws Exception {
        IssueStore store = new IssueStore(new RemoteApi(requests));
        // Before any issues are loaded, the store reports a single page.
        assertFalse(FormatUtils.hasMultiplePages(store));
        // Two issues are served, so the last load holds more than one.
        write("publications/p1/issues.json", "{\"id\":\"v1\",\"items\":[{\"issueId\":\"i1\",\"variants\":[{\"value\":\"v\"}]},"
                + "{\"issueId\":\"i2\",\"variants\":[{\"value\":\"v\"}]}]}");
        store.loadFirstIssues("p1", new IssueRepository.IssueListCallback() {
            @Override
            public void onError(ErrorBundle errorBundle) {
            }

            @Override
            public void onPublicationListUpdateRequired() {
            }

            @Override
            public void onIssuesInitialized(String publicationId, IssueList issueList, List<PPArchivedIssue> archivedIssues) {
            }

            @Override
            public void onIssuesUpdated(String publicationId, IssueList issueList, List<PPArchivedIssue> archivedIssues) {
            }
        });
        // No worker drain runs between the load and this check.
        assertTrue(FormatUtils.hasMultiplePages(store));
    }
}
