package products;

/**
 * A product the user is buying: its store id and type, which of its prices and offers (null for the default), and
 * the variant chosen, which becomes the purchased one once the purchase goes through.
 */
public class ProductModel {

    private final String storeProductId;
    private final String productType;
    private final String priceId;
    private final String offerToken;
    private final String selectedVariant;
    private String purchasedVariant;

    public ProductModel(String storeProductId, String productType, String priceId, String offerToken, String selectedVariant) {
        this.storeProductId = storeProductId;
        this.productType = productType;
        this.priceId = priceId;
        this.offerToken = offerToken;
        this.selectedVariant = selectedVariant;
    }

    public String getStoreProductId() {
        return storeProductId;
    }

    public String getProductType() {
        return productType;
    }

    public String getPriceId() {
        return priceId;
    }

    public String getOfferToken() {
        return offerToken;
    }

    public String getSelectedVariant() {
        return selectedVariant;
    }

    public String getPurchasedVariant() {
        return purchasedVariant;
    }

    public void setPurchasedVariant(String purchasedVariant) {
        this.purchasedVariant = purchasedVariant;
    }
}
