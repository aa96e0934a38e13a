package app.billing

import android.os.Binder
import com.ralsavia.billing.services.BillingSPService

/**
 * What binding to the billing service gives: the service itself. It is every BillingBinder name at once (billing,
 * binding and this one), so each caster gets the same binder.
 */
class BillingBinder(private val service: BillingSPService) : Binder(), binding.BillingBinder {

    override fun getService(): BillingSPService = service

    /** The service, as the startup check asks for it. */
    fun getBillingService(): BillingSPService = service
}
