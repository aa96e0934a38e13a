// Stand-in for Google Play Billing's ConsumeResponseListener (com.android.billingclient), which no registry serves: only the
// members the app calls.
package com.android.billingclient.api;

/** Told whether a purchase was consumed. */
public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
