/*
 * Loads an issue's table of contents from cached content and builds the issue on a worker thread.
 * load stores the URL, callback and model in lateinit fields and schedules the loader itself; run
 * reads them, so run before load throws, and a second load before run starts overwrites the first.
 * Every callback is posted to postExecutionThread.
 */
package app.issue

import builder.IssueBuilder
import cache.DigiContentCache
import com.ralsavia.reader.model.IssueModel
import com.ralsavia.reader.model.issue.PPIssue
import digicontent.DigiContentItem
import digicontent.IssueAssembler
import errors.ErrorBundle
import executor.PostExecutionThread
import executor.ThreadExecutor
import java.io.FileInputStream
import java.io.IOException

class IssueTocLoader(private val threadExecutor: ThreadExecutor,
                     private val postExecutionThread: PostExecutionThread,
                     private val cache: DigiContentCache,
                     private val issueBuilder: IssueBuilder) : IssueTocContract {

    private lateinit var digiContentUrl: String
    private lateinit var callback: IssueTocContract.IssueTocCallback
    private lateinit var issueModel: IssueModel

    private fun notifyTocLoaded(digiContentList: List<DigiContentItem>) {
        postExecutionThread.post { -> callback.onTocLoaded(digiContentList) }
    }

    private fun notifyIssueBuilt(issue: PPIssue) {
        postExecutionThread.post { -> callback.onIssueBuilt(issue) }
    }

    private fun notifyError(errorBundle: ErrorBundle) {
        postExecutionThread.post { -> callback.onError(errorBundle) }
    }

    override fun load(digiContentUrl: String, digiContentCallback: IssueTocContract.IssueTocCallback, issueModel: IssueModel) {
        this.digiContentUrl = digiContentUrl
        this.issueModel = issueModel
        this.callback = digiContentCallback
        threadExecutor.execute(this)
    }

    override fun run() {
        try {
            val input = cache.getFile(digiContentUrl)
            val digiContentList = IssueAssembler.parse(FileInputStream(input))
            notifyTocLoaded(digiContentList)
            // The TOC is posted before assembly, so an IOException from assembly would reach the
            // callback as onTocLoaded followed by onError.
            notifyIssueBuilt(IssueAssembler().assemble(issueModel, issueBuilder))
        } catch (ex: IOException) {
            notifyError(IoErrorBundle(ex))
        }
    }
}
