// Stand-in for Google Play Billing's PurchasesUpdatedListener (com.android.billingclient), which no registry serves: only the
// members the app calls.
package com.android.billingclient.api;

import java.util.List;

/** Told of the purchases a purchase flow (or the store) updated. */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
