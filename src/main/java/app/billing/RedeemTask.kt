package app.billing

import com.android.billingclient.api.BillingClient
import com.ralsavia.billing.services.BillingSPService
import com.ralsavia.paperlitcore.domain.PurchasedTransaction
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList
import java.util.Collections

/**
 * Redeems a SKU: the user's paid purchases of it are registered with the backend, and the service hears which
 * transactions the backend registered. It succeeds only when there was such a purchase and every one was registered.
 */
internal class RedeemTask(
    private val billingService: BillingSPService?,
    private val billingClient: BillingClient?,
    private val registrar: TransactionRegistrar,
    private val productTypes: Array<String>,
    private val sku: String,
) {

    fun run() {
        val client = billingClient ?: return
        client.queryOwnedPurchases(productTypes) { owned ->
            val purchases = owned.filter { sku in it.skus }
            val redeemed = Collections.synchronizedList(ArrayList<PurchasedTransaction>())
            registrar.registerAll(client, purchases, { result ->
                result.transaction?.takeIf { result.isSuccessful }?.let { redeemed.add(it) }
            }) {
                val successful = purchases.isNotEmpty() && redeemed.size == purchases.size
                billingService?.onTransactionsRedeemed(successful, PurchasedTransactionList(ArrayList(redeemed)))
            }
        }
    }
}
