package app.billing

/**
 * A price request: the product, which of its prices (a subscription's base plan; null for the first), its type, and
 * the callbacks to tell.
 */
internal class BillingRequest(val productId: String?, val priceId: String?, val productType: String?) {

    val callbacks = ArrayList<PriceCallback>()

    fun addCallbacks(callbacks: ArrayList<PriceCallback>) {
        this.callbacks.addAll(callbacks)
    }
}
