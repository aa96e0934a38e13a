package app.billing

import com.android.billingclient.api.BillingClient
import com.ralsavia.billing.services.BillingSPService

/**
 * Restores the user's purchases: each one the store says is paid is registered with the backend again (and
 * acknowledged if it was not yet), the service hears each result and the restore state follows them (one failure
 * fails the restore), and the service hears when all are done. Without a client nothing is restored.
 */
internal class PurchaseHistoryTask(
    private val billingService: BillingSPService?,
    private val billingClient: BillingClient?,
    private val registrar: TransactionRegistrar,
    private val restorer: RestoreHandler?,
    private val request: PurchaseHistoryRequest,
) {

    fun run() {
        val client = billingClient ?: return
        val type = request.typeToRestore
        restorer?.restoreType(type)
        client.queryOwnedPurchases(request.productTypes) { owned ->
            registrar.registerAll(client, owned, { result ->
                restorer?.onTransactionRestored(type, billingService?.getRestoreState(type) == true, result)
            }) { billingService?.setRestoreCompleted(true) }
        }
    }
}
