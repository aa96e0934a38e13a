package com.ralsavia.paperlitsp.presentation.view.component;

/**
 * Told what happens on a price button: see {@link PriceButtonCallback}, which this name hands on to.
 */
public interface PurchaseListener extends PriceButtonCallback {
}
