package purchases

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.atomic.AtomicInteger

/**
 * The test-purchase screen's work: it takes back the in-app purchases the store lists for this user by consuming
 * each one, so they can be bought again, then says how many went and closes the screen.
 */
class TestPurchaseRemover(private val billingClient: BillingClient?, private val activity: FragmentActivity) {

    fun removePurchases() {
        val client = billingClient ?: return
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        client.queryPurchasesAsync(params) { _, purchases -> consume(client, purchases) }
    }

    private fun consume(client: BillingClient, purchases: List<Purchase>) {
        val pending = AtomicInteger(purchases.size)
        val removed = AtomicInteger()
        if (purchases.isEmpty()) {
            finish(0)
        }
        for (purchase in purchases) {
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            client.consumeAsync(params) { result: BillingResult, _ ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) removed.incrementAndGet()
                if (pending.decrementAndGet() == 0) finish(removed.get())
            }
        }
    }

    private fun finish(removed: Int) {
        activity.runOnUiThread {
            Toast.makeText(activity, "Test purchases removed: $removed", Toast.LENGTH_LONG).show()
            activity.finish()
        }
    }
}
