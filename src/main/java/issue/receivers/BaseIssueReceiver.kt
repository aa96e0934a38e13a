package issue.receivers

import android.content.BroadcastReceiver
import core.ServiceHolder
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList
import com.ralsavia.reader.model.IssueModel
import app.config.AppConfiguration
import app.option.OptionType

/**
 * Base receiver abstract class for issue updates.
 * Provides common functionality to handle issue updates.
 *
 * Logic shared: update issues list based on broadcasted event.
 */
abstract class BaseIssueReceiver(
    private val issuesChangesInterface: IssueListProvider,
    private val configuration: AppConfiguration,
    private val purchasedTransactions: ServiceHolder
) : BroadcastReceiver() {

    /**
     * Retrieves the issues with archived status from the change watcher.
     */
    protected fun getArchivedIssues(): MutableList<IssueModel> {
        // Null entries are dropped before the status check. The result is a new list, so callers
        // may change it without affecting the provider's list.
        return issuesChangesInterface.getIssues()
            .filterNotNull()
            .filter { OptionType.ARCHIVED == it.status }
            .toMutableList()
    }

    protected fun getPurchaseState(): ArchivedIssueMerger {
        // The same provider is read again inside createPurchaseState, so getIssues() runs twice
        // per call.
        val archivedIssues = getArchivedIssues()
        return createPurchaseState(archivedIssues)
    }

    /**
     * This method merges the given archived issues with the current list of issues.
     *
     * @param archivedIssues The list of archived issue models to be merged.
     * @return An [ArchivedIssueMerger] instance that contains the merged issue models.
     */
    protected fun createPurchaseState(archivedIssues: List<IssueModel>): ArchivedIssueMerger {
        // Built fresh on every call from the holder's current transactions, so each broadcast sees
        // the latest purchases.
        val purchasedTransactionList = PurchasedTransactionList(purchasedTransactions.purchasedTransactions)
        // merge runs inside apply, so the returned merger already holds its results.
        val inAppManager = ArchivedIssueMerger(configuration, purchasedTransactionList).apply {
            merge(issuesChangesInterface.getIssues(), archivedIssues)
        }
        return inAppManager
    }

    /**
     * Interface representing the issue list provider capability.
     */
    fun interface IssueListProvider {
        fun getIssues(): List<IssueModel>
    }

}
