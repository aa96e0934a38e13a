package repository;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.List;

import app.feed.Archive;
import app.feed.IssueList;
import app.feed.PublicationLoadStatus;
import errors.ErrorBundle;
import issues.IssueBundle;

/**
 * The app's store of publications, issues and archives, loaded from the backend. Its calls answer on the thread
 * that makes them, once the backend has answered.
 */
public interface IssueRepository {

    /** Forgets what was loaded, before another project's configuration is applied. */
    void resetSettings();

    /** The first page of the publication's issues. */
    void loadFirstIssues(String publicationId, IssueListCallback callback);

    /** The next page of the publication's issues, after the last one loaded. */
    void loadMoreIssues(String publicationId, String lastIssueId, IssueListCallback callback);

    /** Forgets the issue lists loaded, and loads the next one afresh from the backend. */
    void refresh();

    void loadArchive(FileCallback callback);

    /** Tells the callback of the archive's load status once, when the archive is next loaded (or is being loaded). */
    void subscribeIssues(IssueCallback callback);

    /** The user's issues, as issue models. */
    void loadIssues(IssueRepositoryCallback callback);

    void fetchProducts(ProductListCallback callback);

    /** The issues loaded last, of one publication; null before any. */
    IssueBundle getCurrentBundle();

    /** The publication's issue list as the backend has it now, to find the issue's updates in. */
    void loadIssueUpdates(String publicationId, String issueId, UpdateListener listener);

    interface UpdateListener {

        void onUpdatesLoaded(String publicationId, IssueList issueList, List<PPArchivedIssue> archivedIssues);

        void onError(ErrorBundle errorBundle);
    }

    interface IssueListCallback {

        void onError(ErrorBundle errorBundle);

        /** The list loaded is not the one the request pages on from: it is to be loaded again. */
        void onPublicationListUpdateRequired();

        void onIssuesInitialized(String publicationId, IssueList issueList, List<PPArchivedIssue> archivedIssues);

        void onIssuesUpdated(String publicationId, IssueList issueList, List<PPArchivedIssue> archivedIssues);
    }

    interface FileCallback {

        void onError(ErrorBundle errorBundle);

        /** The archive is the one loaded before. */
        void onArchiveFetched(Archive archive);

        /** The archive is new or has changed. */
        void onArchiveChanged(Archive archive);
    }

    interface IssueCallback {

        void onError(ErrorBundle errorBundle);

        void onIssueChanged(PublicationLoadStatus status);

        /** The status is the one told before. */
        void onIssueRefreshed(PublicationLoadStatus status);
    }

    interface ArchiveCallback {

        void onError(ErrorBundle errorBundle);

        void onArchiveLoaded(String publicationId, IssueList issueList, List<PPArchivedIssue> archivedIssues);
    }

    interface IssueRepositoryCallback {

        void onError(ErrorBundle errorBundle);

        void onIssuesLoaded(List<IssueModel> issues);
    }
}
