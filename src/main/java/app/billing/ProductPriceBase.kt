package app.billing

import com.ralsavia.billing.Price

/**
 * Parent class to access product prices, and cache the prices in memory.
 */
internal abstract class ProductPriceBase {

    /**
     * A map to store prices by store product id and price id.
     */
    private val purchasePrices: HashMap<String,Price> = HashMap()
    /**
     * A map to store prices for offers.
     */
    private val offerPrices: HashMap<String, Price> = HashMap()

    // ------------------------------------------------------------------------
    // price
    // ------------------------------------------------------------------------

    /**
     * Fetch a product price and notify the callback.
     *
     * @param productId a non-null string containing product identifier.
     * @param priceId a string identifying which price must be fetched.
     * @param productType a non-null string containing one of the product types found at BillingClient.ProductType gang.
     * @param callback will be notified when the price is retrieved.
     */
    private fun fetchPrice(productId: String, priceId: String?, productType: String, callback: PriceCallback) {
        // Holds the caller's callback plus one that caches the result.
        val cbs : ArrayList<PriceCallback> = ArrayList(2)
        cbs.add(callback)
        // add a common callback to cache the fetched price.
        cbs.add(object: PriceCallback {
            override fun onPriceFetched(storeProductId: String, price: Price) {
                // The key is productId + '#' + priceId. For "sku1" with a null priceId this gives
                // "sku1#null", the same key requestPrice builds.
                purchasePrices[storeProductId + '#' + priceId] = price
                if (price.offerToken != null) {
                    // Offer prices are also keyed by their token so requestPrice can answer offer
                    // requests from cache.
                    offerPrices[price.offerToken] = price
                }
            }
            // Errors are not cached, so the next request for the product fetches again.
            override fun onError() {
            }
        })
        fetchPriceInternal(productId, priceId, productType, cbs)
    }

    abstract fun fetchPriceInternal(storeProductId: String?, priceId: String?, productType: String?, callbacks: ArrayList<PriceCallback>)

    /**
     * Invoke a callback method when a product price is available.
     *
     * @param storeProductId a variant id, aka store product id (not the base).
     * @param priceId an string identifying which price must be fetched.
     * @param offerId the offer token if any, or null if not.
     * @param productType should be one of BillingClient.ProductType.
     * @param callback an interface to report when price information have been retrieved.
     */
    fun requestPrice(storeProductId: String, priceId: String?, offerId: String?, productType: String, callback: PriceCallback) {
        // The offer cache is tried first. On a miss, lookup falls back to the product and price
        // key.
        if (offerId != null) {
            val price = offerPrices[offerId]
            if (price != null) {
                callback.onPriceFetched(storeProductId, price)
                return
            }
        }
        val price = purchasePrices[storeProductId + '#' + priceId]
        if (price != null) {
            callback.onPriceFetched(storeProductId, price)
        } else {
            // Only a cache miss reaches the billing client.
            fetchPrice(storeProductId, priceId, productType, callback)
        }
    }

}
