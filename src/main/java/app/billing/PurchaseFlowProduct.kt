package app.billing

/**
 * The product a purchase flow is started for: its store id, its type and, for a subscription, the offer's token.
 */
internal class PurchaseFlowProduct(val storeProductId: String, val productType: String, val offerToken: String?)
