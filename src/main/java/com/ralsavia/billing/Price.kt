package com.ralsavia.billing

/**
 * A product's price as the store shows it: the display text, the amount in micros of the currency, and for a
 * subscription offer its token.
 */
class Price(
    val storeProductId: String,
    val displayPrice: String,
    val value: Long,
    val currency: String,
    val offerToken: String? = null,
)
