/*
 * Checks how IssueDownloadInteractor finds a publication's current issue file. It reads
 * publications/<id>/issues.json to find the first issue, then that issue's
 * issues/<issueId>/variants.json. The provider builds the interactor from suppliers for a
 * RemoteReaderApi, the worker and the main thread. Each event names the callback that fired, with
 * the issue id and identifier or the url. The tests show how refresh, attach and destroy change
 * which callback fires.
 */
package app.issue;

import static org.junit.Assert.assertEquals;

import api.ApiException;
import api.RemoteReaderApi;
import app.feed.FileView;
import errors.ErrorBundle;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A publication's current issue file (its first issue's stored file): downloaded, then updated, new on another id. */
@RunWith(RobolectricTestRunner.class)
public class IssueFileTest extends BackendTest {

    /**
     * onDownloaded records the issue id and file identifier, and onUpdated records the file's
     * "url" key. That is how the expected lists tell f1/f2 and u2/u3 apart.
     */
    private final IssueDownloadContract.DownloadCallback files = new IssueDownloadContract.DownloadCallback() {
        @Override
        public void onDownloaded(FileView currentIssue) {
            event("downloaded " + currentIssue.getIssueId() + " " + currentIssue.getIdentifier());
        }

        @Override
        public void onUpdated(FileView currentIssue) {
            event("updated " + currentIssue.getStringForKey("url"));
        }

        @Override
        public void onNoDownload() {
            event("no download");
        }

        @Override
        public void onEmpty() {
            event("empty");
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            event("error");
        }
    };

    /**
     * Builds a fresh interactor whose API supplier creates a new RemoteReaderApi over the shared
     * RequestValidator each time it is called.
     */
    private IssueDownloadInteractor interactor() {
        return new IssueDownloadInteractorProvider(() -> new RemoteReaderApi(requests), () -> worker, () -> main).get();
    }

    @Test
    public void theCurrentIssueFileIsDownloadedThenUpdatedAndANewVersionEndsTheDownload() throws Exception {
        write("publications/p1/issues.json", "{\"items\":[{\"issueId\":\"i1\",\"url\":\"u1\"}]}");
        write("issues/i1/variants.json", "{\"issueId\":\"i1\",\"id\":\"f1\",\"url\":\"u2\"}");
        IssueDownloadContract files = interactor();
        // The boolean is the refresh flag. With false, the first fetch reports "downloaded i1 f1";
        // with true, the next fetch reports "updated u2" from the same variants file.
        files.fetch(this.files, "p1", false);
        drain();
        files.fetch(this.files, "p1", true);
        drain();
        write("issues/i1/variants.json", "{\"issueId\":\"i1\",\"id\":\"f2\",\"url\":\"u3\"}");
        // After the variants file switches to f2/u3, attach alone is enough to produce "updated
        // u3" and then "no download".
        files.attach(this.files);
        drain();
        assertEquals(List.of("downloaded i1 f1", "updated u2", "updated u3", "no download"), events);
    }

    @Test
    public void afterDestroyOrAnotherPublicationTheFileIsDownloadedAfreshAndFailuresAreErrors() throws Exception {
        write("publications/p1/issues.json", "{\"items\":[{\"issueId\":\"i1\"}]}");
        write("publications/p2/issues.json", "{\"items\":[{\"issueId\":\"i2\"}]}");
        write("issues/i1/variants.json", "{\"issueId\":\"i1\",\"id\":\"f1\"}");
        write("issues/i2/variants.json", "{\"issueId\":\"i2\",\"id\":\"f9\"}");
        IssueDownloadContract files = interactor();
        files.fetch(this.files, "p1", false);
        drain();
        // After destroy, the next fetch for p1 reports "downloaded" again instead of "updated".
        // Publication p2 gives i2 with f9. Publication p3 has no issues file and ends in onError.
        files.destroy();
        files.fetch(this.files, "p1", false);
        drain();
        files.fetch(this.files, "p2", false);
        drain();
        files.fetch(this.files, "p3", false);
        drain();
        assertEquals(List.of("downloaded i1 f1", "downloaded i1 f1", "downloaded i2 f9", "error"), events);
    }

    @Test
    public void aFileThatArrivesAfterDestroyIsDroppedAndTheNextFetchDownloadsIt() throws Exception {
        write("publications/p1/issues.json", "{\"items\":[{\"issueId\":\"i1\"}]}");
        write("issues/i1/variants.json", "{\"issueId\":\"i1\",\"id\":\"f1\"}");
        // The one-element array lets the anonymous API subclass reach the interactor that is only
        // assigned once the provider returns.
        IssueDownloadInteractor[] files = new IssueDownloadInteractor[1];
        files[0] = new IssueDownloadInteractorProvider(() -> new RemoteReaderApi(requests) {
            @Override
            public FileView getStoredFile(String issueId, boolean ignoreCaches) throws IOException, ApiException {
                // the screen is destroyed while the file loads
                files[0].destroy();
                // This call happens after destroy, so each of the three fetches below destroys the
                // interactor while its file is still loading.
                return super.getStoredFile(issueId, ignoreCaches);
            }
        }, () -> worker, () -> main).get();
        // Three fetches with refresh false, true and false yield exactly two "downloaded i1 f1"
        // events and never an "updated".
        for (boolean refresh : new boolean[] {false, true, false}) {
            files[0].fetch(this.files, "p1", refresh);
            drain();
        }
        assertEquals(List.of("downloaded i1 f1", "downloaded i1 f1"), events);
    }
}
