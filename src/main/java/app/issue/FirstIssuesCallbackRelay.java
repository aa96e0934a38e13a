/*
 * Requests a publication's first issues from an IssueRepository and relays the answers to the
 * caller's IssueListCallback. loadIssues stores the caller's callback and passes this relay to
 * loadFirstIssues. The repository's error, initialized and updated events then come back here and
 * are forwarded while a callback is set.
 */
package app.issue;

import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.List;

import app.feed.IssueList;
import errors.ErrorBundle;
import repository.IssueRepository;

/**
 * This callback relays the results of the request for the first issues of a publication.
 */
class FirstIssuesCallbackRelay implements ListLoadCallback, IssueRepository.IssueListCallback {

    private final IssueRepository repository;
    private IssueRepository.IssueListCallback callback;

    public FirstIssuesCallbackRelay(IssueRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onError(ErrorBundle errorBundle) {
        if (this.callback != null) {
            this.callback.onError(errorBundle);
        }
    }

    @Override
    public void onPublicationListUpdateRequired() {
        // This event is not relayed; receiving it throws instead of reaching the callback.
        throw new IllegalArgumentException("First Issues Api Request cannot onPublicationListUpdateRequired the list of issues");
    }

    @Override
    public void onIssuesInitialized(String issueId, IssueList issueList, List<PPArchivedIssue> issues) {
        if (this.callback != null) {
            this.callback.onIssuesInitialized(issueId, issueList, issues);
        }
    }

    @Override
    public void onIssuesUpdated(String issueId, IssueList issueList, List<PPArchivedIssue> issues) {
        if (this.callback != null) {
            this.callback.onIssuesUpdated(issueId, issueList, issues);
        }
    }

    @Override
    public void loadIssues(String newspaperId, IssueRepository.IssueListCallback
            listCallback) {
        // The callback is stored before the request, so a response delivered during
        // loadFirstIssues is already forwarded. With a null repository, no request is made and the
        // callback hears nothing.
        this.callback = listCallback;
        if (this.repository != null) {
            this.repository.loadFirstIssues(newspaperId, this);
        }
    }
}
