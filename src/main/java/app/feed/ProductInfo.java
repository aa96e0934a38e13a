package app.feed;

/**
 * A product as a list row shows it: see {@link app.products.ProductInfo}, which this name hands on to.
 */
public interface ProductInfo extends app.products.ProductInfo {
}
