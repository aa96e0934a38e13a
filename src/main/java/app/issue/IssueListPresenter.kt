/*
 * Loads issues off the caller's thread and reports them to a view. loadIssues stores the view and
 * schedules the presenter itself on the thread executor, whose run executes the use case with
 * repositoryCallback. Results and errors are posted to postExecutionThread, where the view is read
 * at delivery time, so the view from the latest loadIssues receives them.
 */
package app.issue

import api.RalsaviaApi
import checks.Checks
import com.ralsavia.reader.model.IssueModel
import errors.ErrorBundle
import executor.PostExecutionThread
import executor.ThreadExecutor
import repository.IssueRepository

class IssueListPresenter(ralsaviaApi: RalsaviaApi?,
                         private val repository: IssueRepository,
                         private val threadExecutor: ThreadExecutor,
                         private val postExecutionThread: PostExecutionThread?)
    : account.IssueListContract {

    private var view: IssueListContract.IssueListView? = null
    private var getIssues = GetIssuesUseCase(repository)

    private val repositoryCallback = object : IssueRepository.IssueRepositoryCallback {
        private fun deliverError(errorBundle: ErrorBundle) {
            Checks.check(view)
            val view = view ?: return
            view.onError(errorBundle)
        }

        override fun onError(errorBundle: ErrorBundle) {
            Checks.check(postExecutionThread)
            postExecutionThread?.post { ->
                deliverError(errorBundle)
            }
        }

        override fun onIssuesLoaded(issues: List<IssueModel>?) {
            Checks.check(postExecutionThread)
            postExecutionThread?.post { ->
                // A second load still running when the first delivers is dropped, as its error would be.
                (view ?: return@post).onIssuesLoaded(issues)
                // Only a successful load clears the view; after an error it stays set for a later
                // delivery.
                view = null
            }
        }
    }

    override fun loadIssues(view: IssueListContract.IssueListView?) {
        this.view = view
        threadExecutor.execute(this)
    }

    override fun run() {
        getIssues.execute(repositoryCallback)
    }
}
