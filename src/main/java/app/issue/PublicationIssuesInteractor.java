/*
 * load checks its arguments, keeps the publication id, issue id and callback in fields, and
 * schedules run on the executor. run asks the ImageLoader for the archive, and a successful answer
 * goes to loadIssueDetails, which points the IssueStore at the requested issue and then loads it.
 * Only the archive results travel to the callback; the loaded PPIssue itself is not forwarded.
 * Every outcome, success or failure, is posted to the main thread.
 */
package app.issue;

import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;

import java.util.List;

import app.feed.IssueList;
import cache.IssueListener;
import content.IssueStore;
import errors.ErrorBundle;
import executor.PostExecutionThread;
import executor.ThreadExecutor;
import loader.ImageLoader;
import repository.IssueRepository;
import util.StringUtils;

/**
 * Loads the issues of a publication. The archive is fetched first, then the details of the
 * requested issue are loaded; the result is delivered to the {@link IssueListCallback}
 * on the main thread.
 */
public class PublicationIssuesInteractor implements Runnable {
    private final ThreadExecutor executor;
    private final PostExecutionThread mainThread;

    /**
     * Request fields written by load and read later from the asynchronous callbacks, so a second
     * load while one is pending replaces the ids and callback that the first request will use.
     */
    private String publicationId;
    private String issueId;
    private IssueListCallback callback;
    private IssueRepository repository;
    private IssueStore issueStore;
    private ImageLoader fetcher;

    /**
     * Constructor of the class.
     *
     * @param executor        executor to run the interactor
     */
    public PublicationIssuesInteractor(IssueRepository repository, ThreadExecutor executor,
                                       PostExecutionThread mainThread, IssueStore issueStore, ImageLoader fetcher) {

        this.repository = repository;
        this.executor = executor;
        this.mainThread = mainThread;
        this.issueStore = issueStore;
        this.fetcher = fetcher;
    }

    private void notifyError() {
        callback.onError();
    }

    private void notifyIssues(String publicationId, IssueList issueList, List archivedIssues) {
        callback.onIssuesLoaded(publicationId, issueList, archivedIssues);
    }

    private void postError() {
        mainThread.post(() -> notifyError());
    }

    private void postIssues(String publicationId, IssueList issueList, List<PPArchivedIssue>
            archivedIssues) {
        mainThread.post(() -> notifyIssues(publicationId, issueList, archivedIssues));
    }

    /**
     * The id passed on comes from the archive answer, not from the publicationId field, and it is
     * what the callback finally receives.
     */
    private void loadIssueDetails(final String id, final IssueList issueList, final List<PPArchivedIssue> archivedIssues) {
        // The store is given the request's publication and issue ids before loadIssue is called;
        // the third argument is always null here.
        this.issueStore.setIssue(this.publicationId, this.issueId, null);
        this.issueStore.loadIssue(new IssueListener() {
            @Override
            public void onError(Exception e) {
                // The IssueListener superclass handling runs first, then the failure is reported
                // as an onError with no details.
                super.onError(e);
                postError();
            }

            @Override
            public void onIssueLoaded(PPIssue issue) {
                super.onIssueLoaded(issue);
                postIssues(id, issueList, archivedIssues);
            }


        });
    }

    /**
     * Load a publication
     *
     * @param publicationId publicationId of the newspaper
     * @param callback            called when an issue is loaded
     */

    public void load(String publicationId, String issueId, IssueListCallback callback) {
        // Rejects a null callback or a publication id that StringUtils.isEmpty flags; issueId is
        // not checked and may be null.
        if (callback == null || StringUtils.isEmpty(publicationId)) {
            throw new IllegalArgumentException("Interactor callback cannot be null. PublicationId" +
                    " cannot be empty");
        }
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        this.fetcher.fetchArchive(publicationId, issueId, new IssueRepository.ArchiveCallback() {
            @Override
            public void onError(ErrorBundle errorBundle) {
                postError();
            }

            @Override
            public void onArchiveLoaded(String id, IssueList list, List<PPArchivedIssue> archivedIssues) {
                loadIssueDetails(id, list, archivedIssues);
            }
        });

    }

}
