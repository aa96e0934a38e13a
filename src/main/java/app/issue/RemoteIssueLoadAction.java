/*
 * The state IssueLoader switches to after applyIssue. It reloads the pages of the stored issue id
 * and merges them into the current issue, ignoring the index argument.
 */
package app.issue;

import java.io.IOException;

import api.ApiException;
import api.ContentApi;
import app.feed.ArticleList;
import errors.ErrorBundle;

class RemoteIssueLoadAction implements StateAction {
    private final ContentApi repository;
    private final IssueLoader issueLoader;

    RemoteIssueLoadAction(IssueLoader issueLoader, ContentApi repository) {
        this.issueLoader = issueLoader;
        this.repository = repository;
    }

    @Override
    public void apply(int index, boolean reload) {
            try {
                String issueId = this.issueLoader.getStoredIssueId();
                // A missing id and a zero-page answer both post onIssueChanged through
                // refreshState without touching the current issue.
                if (issueId == null) {
                    issueLoader.refreshState();
                } else {
                    ArticleList remoteIssue = repository.getEditionPages(issueId, reload);
                    if (remoteIssue.getPageCount() == 0) {
                        issueLoader.refreshState();
                    } else {
                        // updateIssue merges the pages and posts onIssueUpdated. It calls
                        // syncIssue if the remote id differs from the loaded one, and stores the
                        // new edition id for the next run.
                        this.issueLoader.updateIssue(remoteIssue);
                    }

                }
            } catch (IOException | ApiException e) {
                ErrorBundle error = new ErrorBundle() {
                    @Override
                    public String getMessage() {
                        return e.getMessage();
                    }
                };
                issueLoader.notifyLoadError(error);
            }
        }

}
