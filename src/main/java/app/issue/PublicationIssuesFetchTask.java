/*
 * Requests further issues after the last one held in an ArchiveStore and relays the repository's
 * answers to the caller's IssueListCallback. loadIssues keeps the caller's callback and passes
 * this task to loadMoreIssues. The error, update-required and updated events then come back here
 * and are forwarded.
 */
package app.issue;

import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.List;

import app.feed.IssueList;
import errors.ErrorBundle;
import repository.IssueRepository;

/**
 * This callback relays the results of the request for more issues of a publication.
 */
class PublicationIssuesFetchTask implements ListLoadCallback, IssueRepository
        .IssueListCallback {

    private final ArchiveStore archiveStore;
    private final IssueRepository repository;
    /**
     * Every relay method reads this without a null check, so loadIssues must have run before the
     * repository answers.
     */
    private IssueRepository.IssueListCallback callback;

    public PublicationIssuesFetchTask(ArchiveStore archiveStore, IssueRepository repository) {
        this.archiveStore = archiveStore;
        this.repository = repository;
    }

    @Override
    public void onError(ErrorBundle errorBundle) {
        this.callback.onError(errorBundle);
    }

    @Override
    public void onPublicationListUpdateRequired() {
        this.callback.onPublicationListUpdateRequired();
    }

    @Override
    public void onIssuesInitialized(String issueId, IssueList issueList, List<PPArchivedIssue> issues) {
        throw new IllegalArgumentException("More Issues Api Request cannot initialize the list of issues");
    }

    @Override
    public void onIssuesUpdated(String issueId, IssueList issueList, List<PPArchivedIssue> issues) {
        this.callback.onIssuesUpdated(issueId, issueList, issues);
    }

    @Override
    public void loadIssues(String newspaperId, IssueRepository.IssueListCallback listCallback) {
        this.callback = listCallback;
        String currentId = this.archiveStore.getLastIssueId();
        // A null last issue id leaves nothing to page from: the caller is told
        // onPublicationListUpdateRequired directly and no request is made.
        if (currentId == null) {
            listCallback.onPublicationListUpdateRequired();
        } else {
            this.repository.loadMoreIssues(newspaperId, currentId, this);
        }

    }
}
