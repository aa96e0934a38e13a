package app.billing;

import com.ralsavia.billing.Price;

/**
 * Told of a product's price, or that it could not be had. A Java interface, so that the Kotlin implementations may
 * take the price as nullable or not.
 */
public interface PriceCallback {

    void onPriceFetched(String storeProductId, Price price);

    void onError();
}
