package app.billing

import api.BackendApi
import com.ralsavia.billing.registration.TransactionRegistrationRequestData
import registration.RegistrationCallback
import registration.RegistrationTask
import executor.ThreadExecutor

internal class TransactionRegistrar (
    private val mSpRalsaviaApi: BackendApi,
    private val mThreadExecutor: ThreadExecutor
) {
    /**
     * Register a user transaction and notify the callback.
     */
    private fun dispatch(registrationData: TransactionRegistrationRequestData, callback: RegistrationCallback) {
        // The task goes to mThreadExecutor, so the callback may run on that executor's thread
        // rather than the caller's.
        val registrationTask = RegistrationTask(mSpRalsaviaApi, registrationData, callback)
        // Execute the task on the thread executor.
        mThreadExecutor.execute(registrationTask)
    }

    /**
     * Register a receipt.
     *
     * @param registrationData a valid data object containing all information to register a transaction.
     * @param registrationCallback the registration callback where relevant data is injected.
     */
    fun register(registrationData: TransactionRegistrationRequestData, registrationCallback: RegistrationCallback) {
        // All registrations go through dispatch and reach the callback through RegistrationTask.
        dispatch(registrationData, registrationCallback)
    }

}
