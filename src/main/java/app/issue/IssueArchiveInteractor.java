package app.issue;

import app.feed.Archive;
import app.feed.PublicationLoadStatus;
import errors.ErrorBundle;
import executor.PostExecutionThread;
import executor.ThreadExecutor;
import repository.IssueRepository;

/**
 * This is the default implementation of the {@link ArchiveLoader}.
 * <p/>
 * Basically the logic is:
 * <ul>
 * <li>The client calls {@link IssueArchiveInteractor#loadArchive(ArchiveCallback)}, which runs
 * {@link #requestArchive()} on the executor; the result arrives in the {@link #archiveListener}.</li>
 * <li>Once the archive is known, the interactor subscribes to its issues with
 * {@link #subscribeIssues()}; the changes arrive in the {@link #issueListener}.</li>
 * <li>The {@link ArchiveCallback} is always called on the main thread.</li>
 * </ul>
 */

public class IssueArchiveInteractor implements ArchiveLoader {
    private final ThreadExecutor executor;
    private final PostExecutionThread mainThread;
    private Archive archive;

    /**
     * onArchiveFetched stores the archive without telling the client; onArchiveChanged tells the
     * client and then stores it.
     */
    private IssueRepository.FileCallback archiveListener = new IssueRepository.FileCallback() {
        @Override
        public void onError(ErrorBundle errorBundle) {
            postError(errorBundle);
        }

        @Override
        public void onArchiveFetched(Archive magazine) {
            storeArchive(magazine);

        }

        @Override
        public void onArchiveChanged(Archive magazine) {
            onArchiveLoaded(magazine);

        }
    };
    private ArchiveCallback callback;
    private IssueRepository repository;

    /**
     * A list error reaches the client as onArchiveUpdated with a null status, not as onError.
     */
    private IssueRepository.IssueCallback issueListener = new
            IssueRepository.IssueCallback() {
        @Override
        public void onError(ErrorBundle errorBundle) {
            postListError(errorBundle);

        }

        @Override
        public void onIssueChanged(PublicationLoadStatus readerIssue) {
            postUpdate(readerIssue);

        }

        @Override
        public void onIssueRefreshed(PublicationLoadStatus readerIssue) {
            // readerIssue is not passed on; the client receives the stored archive.
            postLoaded(readerIssue);
        }
    };

    public IssueArchiveInteractor(IssueRepository repository, ThreadExecutor threadExecutor, PostExecutionThread mainThread) {
        this.repository = repository;
        this.executor = threadExecutor;
        this.mainThread = mainThread;
    }

    private void notifyLoaded(Archive magazine) {
        this.callback.onArchiveLoaded(magazine);
    }

    private void postError(ErrorBundle errorBundle) {
        this.mainThread.post(() -> {
                    notifyError(errorBundle);
                }
        );
    }

    private void postUpdate(PublicationLoadStatus readerIssue) {
        this.mainThread.post(() -> {
                    notifyUpdatedWith(readerIssue);
                }
        );
    }

    private void postLoaded(PublicationLoadStatus readerIssue) {
        this.mainThread.post(() -> {
                    notifyArchiveLoaded();
                }
        );
    }


    private void postListError(ErrorBundle errorBundle) {
        this.mainThread.post(() -> {
                    notifyUpdated();
                }
        );
    }

    private void storeArchive(Archive currentArchive) {
        this.archive = currentArchive;
        subscribeIssues();
    }

    /**
     * The posted task carries the argument, so it does not depend on when this.archive is
     * assigned.
     */
    private void onArchiveLoaded(Archive archive) {
        this.mainThread.post(() -> {
                    notifyLoaded(archive);
                }
        );
        this.archive = archive;
        subscribeIssues();
    }

    /**
     * Runs after every archive fetch or change, passing the same listener each time.
     */
    private void subscribeIssues() {
        repository.subscribeIssues(this.issueListener);
    }

    private void requestArchive() {
        repository.loadArchive(this.archiveListener);
    }

    /**
     * Notify the client that the list of issues has changed
     */
    private void notifyUpdated() {
        // Called only from posted tasks, so the client always sees this on the main thread.
        this.callback.onArchiveUpdated(this.archive, null);

    }

    private void notifyUpdatedWith(PublicationLoadStatus readerIssue) {
        this.callback.onArchiveUpdated(this.archive, readerIssue);

    }

    private void notifyArchiveLoaded() {
        this.callback.onArchiveLoaded(this.archive);
    }

    private void notifyError(ErrorBundle errorBundle) {
        this.callback.onError(errorBundle);
    }

    /**
     * Will start fetching the archive
     *
     * @param callback the ArchiveCallback that will receive the events
     */
    @Override
    public void loadArchive(ArchiveCallback callback) {

        // All notify methods use the callback without a null check, so it must be set before
        // run().
        if (callback == null) {
            throw new IllegalArgumentException("Interactor callback cannot be null!!!");
        }
        this.callback = callback;
        this.executor.execute(this);
    }

    /**
     * Will start the archive request
     */
    @Override
    public void run() {
        // Only starts the request; the results arrive later through archiveListener.
        requestArchive();
    }
}
