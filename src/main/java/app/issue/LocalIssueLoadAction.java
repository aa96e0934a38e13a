/*
 * Initial state of IssueLoader: loads the edition for the requested index and hands the outcome
 * back to the loader.
 */
package app.issue;

import java.io.IOException;

import api.ApiException;
import api.ContentApi;
import app.feed.ArticleList;
import errors.ErrorBundle;

class LocalIssueLoadAction implements StateAction {
    private final IssueLoader issueLoader;
    private final ContentApi repository;

    LocalIssueLoadAction(IssueLoader issueLoader, ContentApi repository) {
        this.issueLoader = issueLoader;
        this.repository = repository;
    }

    @Override
    public void apply(int index, boolean reload) {
        try {
            ArticleList edition = this.repository.getEdition(index, reload);
            // A zero-page edition counts as empty and posts onEmpty. Otherwise applyIssue posts
            // onIssueLoaded and switches the loader to RemoteIssueLoadAction for that edition's
            // id, so later runs update the issue instead of reloading it.
            if (edition.getPageCount() == 0) {
                this.issueLoader.applyEmpty();
            } else {
                this.issueLoader.applyIssue(edition);
            }
        } catch (IOException | ApiException e) {
            ErrorBundle error = new ErrorBundle() {
                @Override
                public String getMessage() {
                    return e.getMessage();
                }
            };
            this.issueLoader.notifyLoadError(error);
        }
    }

}
