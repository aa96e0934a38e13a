package registration

import api.BackendApi
import com.ralsavia.billing.registration.TransactionRegistrationRequestData

/**
 * Registers one transaction with the backend, on the thread that runs it, and tells the callback the result.
 */
class RegistrationTask(
    private val backendApi: BackendApi,
    private val data: TransactionRegistrationRequestData,
    private val callback: RegistrationCallback,
) : Runnable {

    override fun run() {
        callback.onRegistered(backendApi.registerTransaction(data))
    }
}
