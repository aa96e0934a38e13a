/*
 * Test screen that drives a billing connection entirely through callbacks on itself: onCreate
 * shows the layout and then starts the connection with this activity as the setup listener. The
 * setup result then decides whether TestPurchaseRemover runs or the screen closes. The client is
 * kept in a field so the callback can hand the same instance over.
 */
package com.ralsavia.devtools.testpurchases

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import billing.BillingSetupListener
import billing.PurchaseUpdateListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import layouts.Layouts
import purchases.TestPurchaseRemover

/**
 * Test-only screen that connects to billing and hands the client to TestPurchaseRemover once setup
 * succeeds. A setup failure or a lost connection closes the screen.
 */
class TestPurchaseRemovingActivity : FragmentActivity(), BillingSetupListener, PurchaseUpdateListener {

    private var billingClient: BillingClient? = null

    private fun startBillingSetup() {
        val bindIntent = Intent("com.android.vending.billing.InAppBillingService.BIND")
        bindIntent.setPackage("com.android.vending")
        // Only the built client is used past this point; it is stored so onBillingSetupFinished
        // can pass the connected instance on.
        billingClient = BillingClient.e(this)
            .b()
            .c(this)
            .a()
        // Passing this makes the activity receive both onBillingSetupFinished and
        // onBillingServiceDisconnected.
        billingClient?.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response code 0 is the billing library's OK code; any other value, for example 3, is
        // shown in the toast before the screen finishes.
        if (billingResult.responseCode == 0) {
            TestPurchaseRemover(billingClient, this).removePurchases()
        } else {
            val message = "Error on billing setup. Response code: ${billingResult.responseCode}"
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.activity_testpurchases_removing)
        startBillingSetup()
    }

    override fun onBillingServiceDisconnected() {
        finish()
    }

    /**
     * Purchase updates are ignored here; the interface requires the method.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {}
}
