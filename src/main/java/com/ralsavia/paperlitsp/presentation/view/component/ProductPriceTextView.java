package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralsavia.billing.Price;

/**
 * A price button: it shows a product's price text and keeps that price for the purchase a click starts; its
 * callback is told when a click starts a purchase.
 */
public class ProductPriceTextView extends TextView {

    private Price price;
    private PriceButtonCallback callback;

    public ProductPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showPrice(String productId, String priceText, PriceButtonCallback callback) {
        this.price = new Price(productId, priceText, 0L, "", null);
        this.callback = callback;
        setText(priceText);
    }

    public Price getPrice() {
        return price;
    }

    @Override
    public boolean performClick() {
        if (callback != null) {
            callback.onPurchaseStarted();
        }
        return super.performClick();
    }
}
