package registration

import com.ralsavia.billing.services.TransactionResult

/**
 * Told of a transaction registration's result.
 */
fun interface RegistrationCallback {

    fun onRegistered(result: TransactionResult)
}
