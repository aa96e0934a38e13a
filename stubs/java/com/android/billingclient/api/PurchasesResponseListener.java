// Stand-in for Google Play Billing's PurchasesResponseListener (com.android.billingclient), which no registry serves: only the
// members the app calls.
package com.android.billingclient.api;

import java.util.List;

/** Told of the purchases the user owns. */
public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
