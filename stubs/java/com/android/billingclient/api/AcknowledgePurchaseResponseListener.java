// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (com.android.billingclient), which no registry serves: only the
// members the app calls.
package com.android.billingclient.api;

/** Told whether a purchase was acknowledged. */
public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
