/*
 * Checks, on the executor, whether the edition at IssueLoader's current index still matches the
 * loaded issue; IssueLoader.stop schedules this check.
 */
package app.issue;

import java.io.IOException;

import app.feed.JsonEntity;
import api.ContentApi;
import api.ApiException;
import executor.ThreadExecutor;

class IssueSyncTask implements Runnable {
    private final IssueLoader issueLoader;
    private final ContentApi repository;
    private ThreadExecutor executor;


    IssueSyncTask(IssueLoader issueLoader, ContentApi dataRepository, ThreadExecutor executor) {
        this.issueLoader = issueLoader;
        this.repository = dataRepository;
        this.executor = executor;
    }

    public void schedule() {
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            int index = issueLoader.getIndex();
            // Index 0 skips the check. Otherwise the fetched edition's id is compared with
            // getIdentifier, which returns "0" when nothing is loaded. Any difference calls
            // syncIssue, which posts onSyncRequired on the main thread.
            if (index != 0) {
                JsonEntity issue = this.repository.getEdition(index);
                String currentIssueId = this.issueLoader.getIdentifier();
                if (!issue.getId().equals(currentIssueId)) {
                    this.issueLoader.syncIssue();
                }
            }
        } catch (IOException | ApiException e) {
            // a failed check leaves the loaded issue as it is
        }

    }
}
