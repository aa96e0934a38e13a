package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Which purchase to acknowledge, under the app's name. */
typealias AcknowledgePurchaseParams = com.android.billingclient.api.AcknowledgePurchaseParams

/**
 * Acknowledges a purchase from a coroutine: suspends until the store answers, and gives its answer.
 */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCoroutine { continuation -> acknowledgePurchase(params) { result -> continuation.resume(result) } }
