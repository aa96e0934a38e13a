package com.ralsavia.paperlitsp.presentation.view.component;

/**
 * Told what happens on a price button (a {@link ProductPriceTextView}): its price bound, shown, hidden, changed or
 * unbound, and a purchase started or retried from it.
 */
public interface PriceButtonCallback {

    void onPriceBound(ProductPriceTextView price);

    void onPriceShown(ProductPriceTextView price);

    void onPriceHidden(ProductPriceTextView price);

    void onPriceChanged(ProductPriceTextView price);

    void onPurchaseStarted();

    void onPurchaseRetry();

    void onPriceUnbound(ProductPriceTextView price);
}
