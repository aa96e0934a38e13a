/*
 * Loads a publication's issue list through a two-state pointer and relays the outcome to a
 * ReaderCallback on the main thread. fetchIssues validates its input, stores the publication id
 * and callback, and submits this object to the executor. run calls activeState.loadIssues with
 * statusCallback. activeState starts as FirstIssuesCallbackRelay. After a list is accepted,
 * switchState moves it to PublicationIssuesFetchTask, and reset moves it back and drops
 * currentIssue. statusCallback filters results: a list that counts as changed triggers syncIssue
 * (onNoIssues) instead of being delivered. startSync hands off to a PublicationSyncTask built from
 * the API and executor.
 */
package app.issue;

import androidx.annotation.NonNull;
import api.ReaderApi;
import app.feed.IssueList;
import checks.Checks;
import com.ralsavia.reader.model.PPArchivedIssue;
import errors.ErrorBundle;
import java.util.List;
import repository.IssueRepository;
import text.StringUtils;
import threading.PostExecutionThread;
import executor.ThreadExecutor;

public class IssueListInteractor implements IssueLoadContract, ArchiveStore {

    /**
     * The last list accepted from onIssuesInitialized. It feeds getIdentifier, getLastIssueId and
     * the change test.
     */
    private IssueList currentIssue;
    private final PostExecutionThread mainThread;
    /**
     * Taken from the accepted list. publicationId, by contrast, is the value passed to the last
     * fetchIssues call.
     */
    private String currentPublicationId;
    private ListLoadCallback defaultState;
    private ListLoadCallback activeState;
    private ListLoadCallback loadingState;
    private final ThreadExecutor executor;
    private IssueRepository issueManager;
    private ReaderCallback listCallback;
    private java.lang.String publicationId;
    /**
     * Created once in the constructor. startSync reuses it on every call.
     */
    private PublicationSyncTask refreshTask;

    /**
     * Receives the results of the current loading state and forwards them on the main thread
     */
    private IssueRepository.IssueListCallback statusCallback = new IssueRepository.IssueListCallback() {

        @Override
        public void onError(ErrorBundle error) {
            Checks.checkNotNull(mainThread);

            if (mainThread == null) {
                return;
            }

            mainThread.post(() -> notifyError(error));
        }

        @Override
        public void onIssuesInitialized(String publicationId, IssueList issueList, List<PPArchivedIssue> issueImages) {
            Checks.checkNotNull(mainThread);

            // With no currentIssue, isSameIssueLanguage is false, so the first list after
            // construction or reset is always accepted.
            if (isIssueChanged(issueList)) {
                syncIssue();
            } else {

                // Stored before the mainThread check, so the list counts as current even if
                // nothing is posted.
                currentIssue = issueList;

                if (mainThread == null) {
                    return;
                }

                mainThread.post(() -> notifyIssuesLoaded(publicationId, issueList, issueImages));
                // The state switches right after posting. The next run uses loadingState, even
                // though the listener may not have been notified yet.
                switchState(issueList.getPublicationId());
            }
        }

        @Override
        public void onPublicationListUpdateRequired() {
            Checks.checkNotNull(mainThread);

            if (mainThread == null) {
                return;
            }

            // A required publication-list update reaches the listener as onEmpty.
            mainThread.post(() -> notifyListEmpty());
        }

        @Override
        public void onIssuesUpdated(String publicationId, IssueList issueList, List<PPArchivedIssue> issueImages) {
            Checks.checkNotNull(mainThread);

            if (mainThread == null) {
                return;
            }

            // A changed list posts both onNoIssues (through syncIssue) and onEmpty. currentIssue
            // is not replaced, and onIssuesUpdated never replaces it.
            if (isIssueChanged(issueList)) {
                syncIssue();
                mainThread.post(() -> notifyEmpty());
            } else {
                mainThread.post(() -> notifyIssuesUpdated(publicationId, issueList, issueImages));
                switchState(issueList.getPublicationId());
            }
        }

        private void notifyIssuesLoaded(String publicationId, IssueList issueList, List<PPArchivedIssue> issueImages) {

            // Every relay skips a missing listener, because attachCallback accepts any value and
            // nothing before it sets one.
            if (listCallback == null) {
                return;
            }

            listCallback.onIssuesLoaded(publicationId, issueList, issueImages);
        }

        private void notifyListEmpty() {

            if (listCallback == null) {
                return;
            }

            listCallback.onEmpty();
        }

        private void notifyIssuesUpdated(String publicationId, IssueList issueList, List<PPArchivedIssue> issueImages) {

            if (listCallback == null) {
                return;
            }

            listCallback.onIssuesUpdated(publicationId, issueList, issueImages);
        }

        private void notifyEmpty() {

            if (listCallback == null) {
                return;
            }

            listCallback.onEmpty();
        }

        private void notifyError(ErrorBundle errorBundle) {

            if (listCallback == null) {
                return;
            }

            listCallback.onError(errorBundle);
        }
    };

    IssueListInteractor(ReaderApi api, IssueRepository issueManager, ThreadExecutor executor, PostExecutionThread mainThread) {
        this.issueManager = issueManager;
        this.executor = executor;
        this.mainThread = mainThread;

        defaultState = new FirstIssuesCallbackRelay(this.issueManager);
        activeState = defaultState;

        loadingState = new PublicationIssuesFetchTask(this, this.issueManager);

        refreshTask = new PublicationSyncTask(this, api, executor);
    }

    private boolean isIssueChanged(IssueList issueList) {
        // Example: the current list has id A and language de. List B whose first issue is de
        // counts as changed. List B in en, or list A in any language, does not.
        return !issueList.getIdentifier().equals(getIdentifier()) &&
                isSameIssueLanguage(issueList);
    }

    private boolean isSameIssueLanguage(@NonNull IssueList issueList) {
        // Reads issue 0 of both lists, so both must hold at least one issue when currentIssue is
        // set.
        return currentIssue != null &&
                issueList.getIssue(0).getLanguage().equals(currentIssue.getIssue(0).getLanguage());
    }

    private void notifyListCallback() {

        if (listCallback != null) {
            listCallback.onNoIssues();
        }
    }

    private void switchState(String publicationId) {
        currentPublicationId = publicationId;
        activeState = loadingState;
    }

    @Override
    public void attachCallback(ReaderCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void fetchIssues(String publicationId, ReaderCallback listCallback) {

        if (listCallback == null || StringUtils.isEmpty(publicationId)) {
            // The check runs before any field is written, so a rejected call leaves the previous
            // id and callback in place.
            throw new IllegalArgumentException("Interactor getIssueListUseCaseCallback cannot be null. " +
                    "PublicationId cannot be empty");
        }

        this.publicationId = publicationId;
        this.listCallback = listCallback;

        executor.execute(this);
    }

    @Override
    public String getIdentifier() {
        return currentIssue != null ? currentIssue.getIdentifier() : null;
    }

    @Override
    public String getLastIssueId() {
        // Otherwise returns the id of the final issue. With 3 issues it reads index 2.
        return IssueList.isEmpty(currentIssue) ? null : currentIssue.getIssue(currentIssue.getIssueCount() - 1).getIssueId();
    }

    public String getCurrentPublicationId() {
        return currentPublicationId;
    }

    @Override
    public void syncIssue() {
        // onNoIssues reaches the listener on the main thread, and only if a listener is set.
        mainThread.post(() -> notifyListCallback());
    }

    @Override
    public void reset() {
        // The listener and publicationId survive, so the next run starts from defaultState for the
        // same publication.
        activeState = defaultState;
        currentIssue = null;
    }

    @Override
    public String getIssueId() {
        // Returns the publication id from fetchIssues, not an issue's id.
        return publicationId;
    }

    @Override
    public void refresh() {
        issueManager.refresh();
    }

    @Override
    public void startSync() {
        refreshTask.schedule();
    }

    @Override
    public void run() {
        // Uses the publicationId from the last fetchIssues call. Results always come back through
        // statusCallback.
        activeState.loadIssues(publicationId, statusCallback);
    }
}
