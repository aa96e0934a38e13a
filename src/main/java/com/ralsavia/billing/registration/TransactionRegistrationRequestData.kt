package com.ralsavia.billing.registration

import com.android.billingclient.api.Purchase
import com.ralsavia.billing.Price
import org.json.JSONObject
import products.ProductModel

/**
 * A store purchase to register with the backend, with the product it was bought as and its price when the app knows
 * them (a restored purchase comes without).
 */
class TransactionRegistrationRequestData(val purchase: Purchase, val productModel: ProductModel?, val price: Price?) {

    /** The body the backend registers the transaction from. */
    fun toJson(): JSONObject = JSONObject()
        .put("productId", purchase.skus.firstOrNull())
        .put("purchaseToken", purchase.purchaseToken)
        .put("orderId", purchase.orderId)
        .put("productType", productModel?.productType)
        .put("variant", productModel?.purchasedVariant)
        .put("price", price?.value)
        .put("currency", price?.currency)
}
