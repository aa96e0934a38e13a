/*
 * Connects a billing client on demand, serves price requests through the cached lookup in the base
 * class, and turns store purchase updates into registered, acknowledged transactions. A price
 * request made before any client exists is held in pendingAction and runs once setup reports OK.
 * Later requests go straight to executeRequest. Purchase updates pass from onPurchasesUpdated
 * through findProductModel to processPurchase, which fetches a price, registers the transaction
 * and reports back to the billing service. After disconnect clears billingService, purchase
 * updates and price requests are dropped.
 */
package app.billing

import android.app.Activity
import android.content.Intent
import billing.AcknowledgePurchaseParams
import billing.BillingSetupListener
import billing.PurchaseUpdateListener
import billing.acknowledgePurchase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.ralsavia.billing.Price
import com.ralsavia.billing.registration.TransactionRegistrationRequestData
import com.ralsavia.billing.services.BillingSPService
import com.ralsavia.billing.services.TransactionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import products.ProductModel

internal class BillingCore(
    private var billingService: BillingSPService?,
    private val inAppReceiptRegister: TransactionRegistrar,
) : ProductPriceBase(), PurchaseUpdateListener{

    /**
     * Stays null until connectBillingClient runs; fetchPriceInternal uses null here to decide
     * whether to connect first.
     */
    private var billingClient: BillingClient? = null
    private val productModels: MutableList<ProductModel>
    /**
     * Run by the setup listener only on an OK result; runPendingRequest clears it after executing.
     */
    private var pendingAction: Runnable? = null
    private var restorer: RestoreHandler? = null
    /**
     * Both product types are passed to the restore and redeem tasks.
     */
    private val productTypes = arrayOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)

    companion object {
        // isBillingRequestCode compares incoming request codes with this value.
        internal const val REQ_BILLING_FLOW = 1408
    }

    /**
     * Acknowledge a purchase on the billing client.
     *
     * @param purchase the purchase to acknowledge.
     */
    private fun launchAcknowledge(purchase: Purchase) {
        // Each call creates a new scope on the IO dispatcher, and the job is not kept, so nothing
        // waits for or cancels the acknowledgement.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build())
        }
    }

    private fun connectBillingClient(callbacks: ArrayList<PriceCallback>?) {
        // Without a billing service no client is built, billingClient stays null and no connection
        // starts, so pendingAction never runs.
        val client = billingService?.let {
            BillingClient.newBuilder(it).setListener(this).enablePendingPurchases().build()
        }
        billingClient = client
        // A non-OK setup result neither runs the pending request nor notifies its callbacks; only
        // a disconnect calls onError on them.
        client?.startConnection(object : BillingSetupListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready: run the pending request.
                    pendingAction?.run()
                }
            }

            override fun onBillingServiceDisconnected() {
                notifyErrors(callbacks)
            }
        })

        // Logged as soon as the connection is requested, whatever the setup outcome turns out to
        // be.
        Logger.debug("BillingService.onServiceConnected - billing service connected")

    }

    /**
     * Returns the first registered model whose storeProductId matches any of the purchase's skus,
     * so registration order decides between duplicates.
     */
    private fun findProductModel(purchase: Purchase): ProductModel? {
        if (productModels.isEmpty()) {
            return null
        }
        for (productModel in productModels) {
            if (purchase.skus.any { productModel.storeProductId == it }) {
                return productModel
            }
        }
        return null
    }

    private fun notifyErrors(list: ArrayList<PriceCallback>?) {
        list?.run {
            for (callback in this){
                callback.onError()
            }
        }
    }

    private fun runPendingRequest(request: BillingRequest) {
        executeRequest(request)
        pendingAction = null
    }

    /**
     * The task receives restorer, which stays null unless startConnection has run.
     */
    private fun queryPurchaseHistory(productTypes: Array<String>, typeToRestore: String) {
        val purchaseHistoryRequest = PurchaseHistoryRequest(productTypes, typeToRestore)
        PurchaseHistoryTask(billingService, billingClient, inAppReceiptRegister, restorer, purchaseHistoryRequest).run()
    }

    private fun processPurchase(purchase: Purchase, productModel: ProductModel) {

        // On a cache hit in requestPrice, this callback runs synchronously inside the requestPrice
        // call.
        val priceCallback = object : PriceCallback {
            override fun onPriceFetched(storeProductId: String?, price: Price?) {
                // The purchased variant is whatever variant is selected when the price arrives,
                // not when the purchase was made.
                productModel.setPurchasedVariant(productModel.selectedVariant)
                // Register the transaction.
                val registrationRequestData = TransactionRegistrationRequestData(
                    purchase, productModel, price ?: Price("", "", 0L, "")
                )
                inAppReceiptRegister.register(registrationRequestData
                ) { onPurchaseResult(purchase, productModel, it) }
            }

            override fun onError() {
                // The billing service is null once disconnected.
                billingService?.onPurchaseFailed()
            }

            private fun onPurchaseResult(
                purchase: Purchase,
                productModel: ProductModel,
                transactionResult: TransactionResult
            ) {
                // Acknowledge the purchase if needed.
                if (transactionResult.isSuccessful) {
                    // Acknowledgement follows only a successful registration, so a failed
                    // registration leaves the purchase unacknowledged and not skipped by
                    // onPurchasesUpdated.
                    launchAcknowledge(purchase)
                }

                // Subscriptions get an extra notification before the general registration result.
                if (productModel.productType == BillingClient.ProductType.SUBS) {
                    billingService?.onSubscriptionPurchased(purchase)
                }
                billingService?.onPurchaseRegistered(transactionResult)

            }
        }

        // Served from the price cache when possible; on a miss the request goes to
        // fetchPriceInternal.
        requestPrice(productModel.storeProductId, productModel.priceId, productModel.offerToken, productModel.productType, priceCallback)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Any non-OK result, a null list or a disconnected service drops the whole batch.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null || billingService == null)
            return
            
        // Called once per accepted batch, before individual purchases are filtered.
        billingService?.onPurchasesReceived()
        for (purchase in purchases) {
            // Pending purchases and purchases that are already acknowledged are skipped.
            if (purchase==null || purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged) {
                continue
            }
            // find the matching proto-model for this purchase
            val productModel = findProductModel(purchase) ?: continue

            processPurchase(purchase, productModel)

        }
    }

    /**
     * Retrieve the price for a given product and notify the callbacks.
     *
     * @param productId  the store product id.
     * @param priceId  identifies which price is required.
     * @param productType  the kind of product involved, should be one of BillingClient.ProductType.
     * @param callbacks  a PriceCallback array to be notified about the price.
     */
    override fun fetchPriceInternal(productId: String?, priceId: String?, productType: String?, callbacks: ArrayList<PriceCallback>) {
        val request = BillingRequest(productId, priceId, productType)
        request.addCallbacks(callbacks)
        // With no client yet, the request is deferred and its callbacks go to the connection so
        // that a service disconnect can report errors to them.
        if (billingClient == null) {
            pendingAction = Runnable { runPendingRequest(request) }
            connectBillingClient(callbacks)
        } else {
            executeRequest(request)
        }
    }

    private fun executeRequest(request: BillingRequest) {
        val client = billingClient
        // Returns without notifying the request's callbacks.
        if (client == null || billingService == null) {
            return
        }
        BillingRequestTask(client, request).execute()
    }

    fun startConnection() {
        // The restorer captures the current service and is kept after disconnect.
        restorer = RestoreHandler(billingService)
        connectBillingClient(null)
    }


    /**
     * Restore the purchases of the given type.
     *
     * @param registerActions the type of products to restore.
     */
    fun restorePurchases(registerActions: String) {
        // Both product types are queried; registerActions names the type being restored.
        queryPurchaseHistory(productTypes, registerActions)
    }

    fun redeem(sku: String) {
        // Uses the current client, which is null before any connection.
        RedeemTask(billingService, billingClient, inAppReceiptRegister, productTypes, sku).run()
    }

    fun registerProduct(productModel: ProductModel) {
        // Duplicate models are not removed, so the earliest one wins in findProductModel.
        productModels.add(productModel)
        val product = PurchaseFlowProduct(productModel.storeProductId, productModel.productType, productModel.offerToken)
        RegisterProductTask(billingClient, billingService, product).run()
    }

    fun disconnect() {
        // billingClient is not cleared, so later price requests reach executeRequest and return
        // there because the service is null.
        billingClient?.endConnection()
        billingService = null
    }

    init {
        productModels = ArrayList()
    }

    fun handlePurchaseIntent(purchaseIntent: Intent) {
    }

    fun isBillingRequestCode(requestCode: Int): Boolean {
        // The value is REQ_BILLING_FLOW, which is 1408.
        return requestCode == REQ_BILLING_FLOW
    }

    fun attachActivity(activity: Activity){
    }

}
