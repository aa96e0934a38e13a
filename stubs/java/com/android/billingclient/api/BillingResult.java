// Stand-in for Google Play Billing's BillingResult (com.android.billingclient), which no registry serves: only the
// members the app calls.
package com.android.billingclient.api;

/** The answer's code, one of BillingClient.BillingResponseCode. */
public final class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
