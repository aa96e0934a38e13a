package app.issue;

import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.List;

import app.feed.IssueList;
import errors.ErrorBundle;

/**
 * getIdentifier is the local id that PublicationSyncTask compares with the server's issue id.
 */
public interface IssueLoadContract extends Runnable, Identifiable {
    /**
     * Load a publication
     *
     * @param publicationId    publicationId of the newspaper
     * @param readerCallback callback that handles the request
     */
    void fetchIssues(String publicationId, ReaderCallback readerCallback);

    void syncIssue();

    void reset();

    /**
     * A null result makes PublicationSyncTask skip its server check.
     */
    String getIssueId();

    void refresh();

    void startSync();

    void attachCallback(ReaderCallback readerCallback);

    /**
     * Receives the results of the {@link IssueLoadContract}.
     */
    interface ReaderCallback {
        void onIssuesLoaded(String publicationId, IssueList issues, List<PPArchivedIssue> archivedIssues);
        void onIssuesUpdated(String publicationId, IssueList issues, List<PPArchivedIssue> archivedIssues);
        void onNoIssues();

        void onEmpty();


        void onError(ErrorBundle errorBundle);
    }
}
