package app.presenter;

import com.ralsavia.billing.Price;
import com.ralsavia.paperlitcore.domain.ProductBundle;

/**
 * A product bundle with its store price; the price is null when it could not be had.
 */
public class BundlePrice {

    private final ProductBundle bundle;
    private final Price price;

    public BundlePrice(ProductBundle bundle, Price price) {
        this.bundle = bundle;
        this.price = price;
    }

    public ProductBundle getBundle() {
        return bundle;
    }

    public Price getPrice() {
        return price;
    }
}
