package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralsavia.billing.Price

/**
 * Looks a price request up in the store: an in-app product's one-time price, or the first pricing phase of the
 * subscription offer on the requested base plan. Every callback hears the price, or the error when there is none.
 */
internal class BillingRequestTask(private val client: BillingClient, private val request: BillingRequest) {

    fun execute() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(request.productId)
            .setProductType(request.productType)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        client.queryProductDetailsAsync(params) { result, details ->
            val price = if (result.responseCode == BillingClient.BillingResponseCode.OK) details.firstOrNull()?.let { priceOf(it) } else null
            for (callback in request.callbacks) {
                if (price != null) callback.onPriceFetched(request.productId, price) else callback.onError()
            }
        }
    }

    private fun priceOf(details: ProductDetails): Price? {
        details.oneTimePurchaseOfferDetails?.let {
            return Price(details.productId, it.formattedPrice, it.priceAmountMicros, it.priceCurrencyCode)
        }
        val offer = details.subscriptionOfferDetails?.firstOrNull { request.priceId == null || it.basePlanId == request.priceId }
        val phase = offer?.pricingPhases?.pricingPhaseList?.firstOrNull() ?: return null
        return Price(details.productId, phase.formattedPrice, phase.priceAmountMicros, phase.priceCurrencyCode, offer.offerToken)
    }
}
