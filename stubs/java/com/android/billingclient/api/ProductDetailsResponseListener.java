// Stand-in for Google Play Billing's ProductDetailsResponseListener (com.android.billingclient), which no registry serves: only the
// members the app calls.
package com.android.billingclient.api;

import java.util.List;

/** Told of the products a query found. */
public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
