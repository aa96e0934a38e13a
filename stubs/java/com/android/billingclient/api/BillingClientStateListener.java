// Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient), which no registry serves: only the
// members the app calls.
package com.android.billingclient.api;

/** Told of the connection's setup and of its loss. */
public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
