/*
 * On a successful billing result, rebuilds purchase state from the provider's current issues and
 * held transactions via the base class, and reports only the issues the merge marked as changed.
 */
package issue.receivers

import android.content.Context
import android.content.Intent

import core.ServiceHolder
import com.ralsavia.reader.model.IssueModel
import app.config.AppConfiguration

/**
 * Receiver that notifies the issues changed by a successful purchase transaction.
 */
class PurchaseResultReceiver(
    private val updateInterface: TransactionListener,
    configuration: AppConfiguration,
    purchasedTransactions: ServiceHolder
) : BaseIssueReceiver(updateInterface, configuration, purchasedTransactions) {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra counts as failure, so nothing happens unless the flag is true.
        val purchaseSuccess = intent.getBooleanExtra("BillingService.transactionResult", false)
        if (!purchaseSuccess) {
            return
        }
        val changedIssues = getPurchaseState().changedIssues
        // The listener hears nothing when no issue changed.
        if (changedIssues.isNotEmpty()) {
            updateInterface.onIssuesChanged(changedIssues)
        }
    }
    /**
     * Interface representing the application changes capability.
     */
    interface TransactionListener : BaseIssueReceiver.IssueListProvider {
        fun onIssuesChanged(changedIssues: List<IssueModel>)
    }

}
