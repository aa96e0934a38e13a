package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralsavia.billing.services.BillingSPService

/**
 * Starts the purchase flow of a product on the service's activity. The service hears of a purchase that fails: no
 * such product in the store, no activity to show the flow on, or a flow that did not start. Without a client nothing
 * starts.
 */
internal class RegisterProductTask(
    private val billingClient: BillingClient?,
    private val billingService: BillingSPService?,
    private val product: PurchaseFlowProduct,
) {

    fun run() {
        val client = billingClient ?: return
        val query = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(product.storeProductId)
            .setProductType(product.productType)
            .build()
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(query)).build()) { _, details ->
            val activity = billingService?.activity
            val result = details.firstOrNull()?.let { if (activity != null) client.launchBillingFlow(activity, flowParams(it)) else null }
            if (result?.responseCode != BillingClient.BillingResponseCode.OK) {
                billingService?.onPurchaseFailed()
            }
        }
    }

    private fun flowParams(details: ProductDetails): BillingFlowParams {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        product.offerToken?.let { params.setOfferToken(it) }
        return BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
    }
}
