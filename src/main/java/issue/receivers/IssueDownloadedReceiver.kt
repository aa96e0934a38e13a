/*
 * Receives download broadcasts, pulls the archived issue from the intent extras, wraps it in an
 * IssueModel and passes it as a one-element list to the IssueDownloadListener on the main thread.
 * The base-class merge helpers are not used here.
 */
package issue.receivers

import android.content.Context
import android.content.Intent

import core.ServiceHolder
import com.ralsavia.reader.model.IssueModel
import com.ralsavia.reader.model.PPArchivedIssue
import app.config.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receiver to handle issue downloaded events.
 * This receiver is responsible to update the issues when a download is completed.
 */
class IssueDownloadedReceiver(
    private val issueDownloadUpdateInterface: IssueDownloadListener,
    configuration: AppConfiguration,
    purchasedTransactions: ServiceHolder
) : BaseIssueReceiver(issueDownloadUpdateInterface, configuration, purchasedTransactions) {

    override fun onReceive(context: Context?, intent: Intent) {
        val bundle = intent.extras
        // Intents without extras are ignored silently.
        if (bundle == null) {
            return
        }
        val issue = bundle.getParcelable<PPArchivedIssue?>("PPArchivedIssue.intent.key")
        // A missing or null parcel under this key drops the event.
        if (issue != null) {
            updateIssuesAsync(issue)
        }
    }

    private fun updateIssuesAsync(issue: PPArchivedIssue) {
        // Launched in a new, unretained scope on the main dispatcher, so the callback may run
        // after onReceive returns.
        CoroutineScope(Dispatchers.Main).launch {
            val model = IssueModel(issue)
            val issuesToUpdate = arrayListOf(model)
            issueDownloadUpdateInterface.onIssuesDownloaded(issuesToUpdate)
        }
    }

    /**
     * Interface representing the download update capability.
     */
    interface IssueDownloadListener : BaseIssueReceiver.IssueListProvider {
        fun onIssuesDownloaded(downloadedIssue: List<IssueModel>)
    }

}
