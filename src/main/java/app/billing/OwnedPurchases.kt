package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.ralsavia.billing.registration.TransactionRegistrationRequestData
import com.ralsavia.billing.services.TransactionResult
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

/**
 * The user's paid purchases (pending ones left out) of the given product types, told once every type has answered.
 * A type the store could not answer for adds none.
 */
internal fun BillingClient.queryOwnedPurchases(productTypes: Array<String>, onOwned: (List<Purchase>) -> Unit) {
    val owned = Collections.synchronizedList(ArrayList<Purchase>())
    val pending = AtomicInteger(productTypes.size)
    for (productType in productTypes) {
        queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build()) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                owned.addAll(purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED })
            }
            if (pending.decrementAndGet() == 0) {
                onOwned(ArrayList(owned))
            }
        }
    }
}

/**
 * Registers each purchase with the backend, and acknowledges those that it registered and the store had not seen
 * acknowledged: onEach hears each result, onDone runs once all are in (at once when there are none).
 */
internal fun TransactionRegistrar.registerAll(client: BillingClient, purchases: List<Purchase>, onEach: (TransactionResult) -> Unit,
                                              onDone: () -> Unit) {
    val pending = AtomicInteger(purchases.size)
    if (purchases.isEmpty()) {
        onDone()
    }
    for (purchase in purchases) {
        register(TransactionRegistrationRequestData(purchase, null, null)) { result ->
            if (result.isSuccessful && !purchase.isAcknowledged) {
                client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) {}
            }
            onEach(result)
            if (pending.decrementAndGet() == 0) {
                onDone()
            }
        }
    }
}
