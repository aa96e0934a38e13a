/*
 * Checks, on the executor, whether the issue an IssueLoadContract holds still matches the server,
 * and calls its syncIssue when it does not.
 */
package app.issue;

import java.io.IOException;

import app.feed.JsonEntity;
import api.ContentApi;
import api.ApiException;
import executor.ThreadExecutor;

class PublicationSyncTask implements Runnable {

    private final IssueLoadContract loader;
    private final ContentApi repository;
    private final ThreadExecutor executor;

    PublicationSyncTask(IssueLoadContract loader, ContentApi repository, ThreadExecutor executor) {
        this.loader = loader;
        this.repository = repository;
        this.executor = executor;
    }

    public void schedule() {
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            String issueId = loader.getIssueId();
            // A null issue id or a null stored identifier skips the check. A failed request is
            // swallowed, leaving the loaded issue untouched.
            if (issueId != null) {
                JsonEntity remoteIssue = this.repository.getIssueData(issueId);
                String storedId = this.loader.getIdentifier();
                // storedId is the receiver of equals, so a null remote id counts as a mismatch
                // rather than throwing.
                if (storedId != null && !storedId.equals(remoteIssue.getId())) {
                    this.loader.syncIssue();
                }
            }
        } catch (IOException | ApiException e) {
            // a failed check leaves the loaded issue as it is
        }

    }
}
