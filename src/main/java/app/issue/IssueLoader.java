package app.issue;

import api.ContentApi;
import app.feed.ArticleList;
import errors.ErrorBundle;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

/**
 * This is the default implementation of the {@link IssueActionRunnable}.
 * <p/>
 * Basically the logic is:
 * <ul>
 * <li>We receive a request to load a page and execute the current state action, which reports
 * back through {@link Callback#onError(ErrorBundle)}, {@link Callback#onEmpty()},
 * {@link Callback#onIssueLoaded(ArticleList)} or {@link Callback#onIssueUpdated(ArticleList)}.</li>
 * <li>By default the starting action is the {@link LocalIssueLoadAction}. Once an issue has been
 * applied, the flux moves to the {@link RemoteIssueLoadAction} for the issue it refers to.</li>
 * <li>The sync task {@link IssueSyncTask} compares the loaded issue with the one on the server and,
 * if it has changed, warns the listener through {@link Callback#onSyncRequired()}.</li>
 * </ul>
 */

public class IssueLoader implements IssueActionRunnable {

    private final ThreadExecutor executor;
    private final PostExecutionThread mainThread;
    private StateAction initialState;
    private StateAction cachedState;
    private StateAction currentState;
    private final IssueSyncTask syncTask;
    private Callback callback;
    private ArticleList currentIssue;
    private int index;
    private boolean reload;
    private String issueId;

    /**
     * Constructor of the class.
     *
     * @param executor        executor to run the interactor
     */
    public IssueLoader(ContentApi remoteRepository, ThreadExecutor executor,
                       PostExecutionThread mainThread) {

        this.executor = executor;
        this.mainThread = mainThread;
        // Runs start with the local action. useStoredIssue moves to the remote one, and only
        // reset() moves back.
        this.initialState = new LocalIssueLoadAction(this, remoteRepository);
        this.currentState = initialState;
        this.cachedState = new RemoteIssueLoadAction(this, remoteRepository);
        this.syncTask = new IssueSyncTask(this, remoteRepository, executor);

    }

    /**
     * Later runs use the remote action for this edition id until reset() is called.
     */
    private void useStoredIssue(String storedEditionId) {
        this.issueId = storedEditionId;
        this.currentState = cachedState;
    }

    /**
     * Runs after currentIssue.update(), so the comparison sees the merged issue.
     */
    private void checkIssueChanged(ArticleList remoteIssue) {
        if (!remoteIssue.getId().equals(getIdentifier())) {
            syncIssue();
        }
    }

    /**
     * The callback is null before the first load; events are then dropped without an error.
     */
    private void notifyError(final ErrorBundle error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    private void notifyIssueReady() {
        if (callback != null) {
            callback.onIssueLoaded(currentIssue);
        }

    }

    private void notifyNoIssue() {
        if (callback != null) {
            callback.onEmpty();
        }
    }

    private void notifyIssueUpdated() {
        if (callback != null) {
            callback.onIssueUpdated(currentIssue);
        }
    }

    private void notifyIssueChanged() {
        if (callback != null) {
            callback.onIssueChanged();
        }
    }

    private void notifyIssueSynced() {
        if (callback != null) {
            callback.onSyncRequired();
        }
    }

    /**
     * currentIssue is set before posting, because the posted task reads the field when it runs,
     * not when posted.
     */
    void applyIssue(final ArticleList issue) {
        this.currentIssue = issue;
        mainThread.post(() -> notifyIssueReady());
        useStoredIssue(issue.getEditionId());
    }

    void applyEmpty() {
        mainThread.post(() -> notifyNoIssue());
    }

    /**
     * Needs an applied issue: update() on a null currentIssue, before applyIssue or after destroy,
     * throws.
     */
    void updateIssue(final ArticleList remoteIssue) {
        currentIssue.update(remoteIssue);
        mainThread.post(() -> notifyIssueUpdated());
        checkIssueChanged(remoteIssue);
        useStoredIssue(remoteIssue.getEditionId());

    }

    void refreshState() {
        mainThread.post(() -> notifyIssueChanged());

    }

    @Override
    public String getIdentifier() {
        // Returns "0" while no issue is loaded, so sync checks see any remote id as different.
        return currentIssue == null ? "0" : currentIssue.getId();
    }

    @Override
    public void destroy() {
        currentIssue = null;
    }

    @Override
    public void loadPage(int index, Callback callback) {
        // Reuses the reload flag from the previous loadPageWithCache call; it is false before any
        // such call.
        loadPageWithCache(index, callback, reload);
    }

    int getIndex() {
        return index;
    }

    public void syncIssue() {
        mainThread.post(() -> notifyIssueSynced());
    }

    public String getStoredIssueId() {
        return this.issueId;
    }

    @Override
    public void reset() {
        currentState = this.initialState;
    }

    /**
     * Stopping schedules a background sync check; it does not cancel a load in progress.
     */
    @Override
    public void stop() {
        this.syncTask.schedule();
    }

    @Override
    public void loadPageWithCache(int index, Callback callback, boolean reload) {
        // run() reads these on the executor thread; a new call before that run overwrites them.
        this.index = index;
        this.callback = callback;
        this.reload = reload;
        this.executor.execute(this);
    }

    /**
     * Init the interactor.
     */
    @Override
    public void run() {
        // The action that runs depends on whether an issue has been applied since the last reset.
        this.currentState.apply(index, reload);
    }

    public void notifyLoadError(ErrorBundle errorBundle) {
        mainThread.post(() -> notifyError(errorBundle));
    }
}
