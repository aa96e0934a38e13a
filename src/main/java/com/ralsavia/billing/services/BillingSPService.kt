package com.ralsavia.billing.services

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.RemoteBackendApi
import api.RequestValidator
import app.billing.BillingBinder
import app.billing.BillingCallback
import app.billing.BillingCore
import app.billing.PriceCallback
import app.billing.TransactionRegistrar
import app.feed.DownloadManager
import com.android.billingclient.api.Purchase
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList
import com.ralsavia.paperlitsp.SPApplication
import executor.JobExecutor
import feed.Session
import logging.Logger
import network.DigiContentCache
import products.ProductModel
import purchases.TransactionStore
import java.util.Collections

/**
 * The app's billing service: while it lives it holds the store connection (BillingCore), whose purchases it
 * registers with the backend through the configured register-transaction URL, keeping the transactions the backend
 * registers in the app's transaction store. Screens bind to it with [bind] and get it from the BillingBinder; it tells
 * the app what came of purchases, restores and redeems through local broadcasts.
 */
class BillingSPService : Service() {

    private lateinit var billing: BillingCore
    private lateinit var transactions: TransactionStore
    /** Each restore type's state: false once one of its transactions failed to register. */
    private val restoreStates = Collections.synchronizedMap(HashMap<String?, Boolean>())
    private var onRestoreCompleted: Runnable? = null

    /** The screen a purchase flow is shown on. */
    var activity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        val executor = JobExecutor()
        val app = application as SPApplication
        val configuration = app.configuration
        val device = app.graph.provideJsonConfig(configuration, DownloadManager.getInstance(this))
        val requests = RequestValidator(DownloadManager.getInstance(this), Session(), configuration, DigiContentCache(this), device, executor)
        billing = BillingCore(this, TransactionRegistrar(RemoteBackendApi(requests), executor))
        // The graph's Billing is the app's transaction store.
        transactions = app.graph.provideBilling() as TransactionStore
        billing.startConnection()
    }

    override fun onBind(intent: Intent?): IBinder = BillingBinder(this)

    override fun onDestroy() {
        billing.disconnect()
        super.onDestroy()
    }

    fun fetchPrice(storeProductId: String, priceId: String?, productType: String, callback: PriceCallback) {
        billing.requestPrice(storeProductId, priceId, null, productType, callback)
    }

    /** Starts the purchase flow of the product on [activity]; the payload is kept as the purchased variant. */
    fun purchase(storeProductId: String, payload: String?, productType: String) {
        billing.registerProduct(ProductModel(storeProductId, productType, null, null, payload))
    }

    /** A purchase flow's activity result, for the store to finish the purchase with. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (billing.isBillingRequestCode(requestCode) && data != null) {
            billing.handlePurchaseIntent(data)
        }
    }

    /** Registers the user's paid purchases again; onCompleted, when given, runs once they all are. */
    fun restorePurchases(typeToRestore: String, onCompleted: Runnable?) {
        onRestoreCompleted = onCompleted
        billing.restorePurchases(typeToRestore)
    }

    /** After a sign-in: the user's paid purchases are registered again; the callback hears onConnected once they all are. */
    fun syncPurchases(typeToRestore: String, callback: billing.BillingCallback?) {
        restorePurchases(typeToRestore) { callback?.onConnected() }
    }

    /**
     * Logs the signed-in account in to billing: the store's paid purchases of the type are registered again under it;
     * the callback hears when that is done.
     */
    fun requestLogin(callback: BillingCallback, typeToRestore: String) {
        restorePurchases(typeToRestore) { callback.onSuccess() }
    }

    /** Logs billing out of the account: the restore states of the type (of every type when null) are forgotten. */
    fun signOut(callback: BillingCallback?, typeToRestore: String?) {
        if (typeToRestore == null) restoreStates.clear() else restoreStates.remove(typeToRestore)
        callback?.onSuccess()
    }

    fun redeem(sku: String) {
        billing.redeem(sku)
    }

    fun onPurchasesReceived() {
        broadcast(Intent("BillingSPService.purchaseVerificationStart"))
    }

    /** A purchase that the backend registered is kept and told ("BillingService.Purchase") before the update. */
    fun onPurchaseRegistered(result: TransactionResult) {
        if (keep(result)) {
            broadcast(Intent("BillingService.Purchase"))
        }
        broadcastTransactionsUpdated(result.isSuccessful)
    }

    fun onPurchaseFailed() {
        broadcastTransactionsUpdated(false)
    }

    fun onSubscriptionPurchased(purchase: Purchase) {
        Logger.info("BillingSPService - subscription purchased: " + purchase.skus)
    }

    fun onTransactionRestored(result: TransactionResult) {
        Logger.info("BillingSPService - transaction restored, registered: " + result.isSuccessful)
        keep(result)
    }

    /** Keeps the transaction of a successful registration in the app's store; false when there is none. */
    private fun keep(result: TransactionResult): Boolean {
        val transaction = result.transaction?.takeIf { result.isSuccessful } ?: return false
        transactions.add(listOf(transaction))
        return true
    }

    fun setRestoreState(typeToRestore: String?, state: Boolean) {
        restoreStates[typeToRestore] = state
    }

    fun getRestoreState(typeToRestore: String?): Boolean = restoreStates[typeToRestore] == true

    /** A completed restore is told as a transactions update, successful when no restored transaction failed. */
    fun setRestoreCompleted(completed: Boolean) {
        if (completed) {
            val successful = !restoreStates.containsValue(false)
            restoreStates.clear()
            broadcastTransactionsUpdated(successful)
            onRestoreCompleted?.run()
            onRestoreCompleted = null
        }
    }

    fun onTransactionsRedeemed(successful: Boolean, transactions: PurchasedTransactionList) {
        broadcast(Intent("BillingService.transactionsRedeem")
            .putExtra("BillingService.transactionResult", successful)
            .putExtra("BillingService.transactionList", transactions))
    }

    private fun broadcastTransactionsUpdated(successful: Boolean) {
        broadcast(Intent("BillingService.transactionsUpdated").putExtra("BillingService.transactionResult", successful))
    }

    private fun broadcast(intent: Intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    companion object {

        /** Binds the connection to the billing service, starting it if needed; false when it cannot be bound. */
        @JvmStatic
        fun bind(context: Context, connection: ServiceConnection): Boolean =
            context.bindService(Intent(context, BillingSPService::class.java), connection, Context.BIND_AUTO_CREATE)
    }
}
