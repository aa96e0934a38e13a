package app.billing

import com.ralsavia.billing.services.BillingSPService
import com.ralsavia.billing.services.TransactionResult

class RestoreHandler(private val billingService: BillingSPService?) {

    /**
     * Prepare the service for restoration of a type of transactions.
     *
     * @param typeToRestore a product type.
     */
    fun restoreType(typeToRestore: String?) {
        // flag as restoring.
        billingService?.setRestoreState(typeToRestore, true)
        // Each restore start resets the completed flag, even while another type is being restored.
        billingService?.setRestoreCompleted(false)
    }

    /**
     * Branch the transaction result after a transaction has been restored and registered on
     * the API. If needed, flag the Restorer as failed.
     *
     * @param typeToRestore the type of the Restorer.
     * @param shouldRestore if the Restorer is currently active.
     * @param transactionResult the result of a transaction registered through the API.
     */
    fun onTransactionRestored(typeToRestore: String, shouldRestore: Boolean, transactionResult: TransactionResult) {
        // Only an active restore updates its state. A failed registration sets it false, marking
        // the type as failed.
        if (shouldRestore) {
            // Failure if the response is not a success for restore transactions.
            val success = transactionResult.isSuccessful
            billingService?.setRestoreState(typeToRestore, success)
        }
        // The service is told about every restored transaction, whether or not the restore was
        // active.
        billingService?.onTransactionRestored(transactionResult)
    }

}
