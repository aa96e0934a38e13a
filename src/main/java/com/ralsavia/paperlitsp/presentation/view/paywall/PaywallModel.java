package com.ralsavia.paperlitsp.presentation.view.paywall;

import com.ralsavia.reader.util.JsonModel;

/**
 * What the paywall is shown for: the product (its id, store product id, key and purchase payload), the issue on sale
 * (its "publicationId" and "issueId", cover, name, description, price text), the subscriptions' title and description,
 * and where the paywall was opened from.
 */
public class PaywallModel extends JsonModel<PaywallModel> {

    public String getProductId() {
        return getStringForKey("productId");
    }

    public String getStoreProductId() {
        return getStringForKey("storeProductId");
    }

    public String getProductKey() {
        return getStringForKey("productKey");
    }

    public String getPayload() {
        return getStringForKey("payload");
    }

    public String getCoverUrl() {
        return getStringForKey("coverUrl");
    }

    public String getName() {
        return getStringForKey("name");
    }

    public String getDescription() {
        return getStringForKey("description");
    }

    public String getPriceText() {
        return getStringForKey("priceText");
    }

    public String getTitle() {
        return getStringForKey("title");
    }

    public String getSource() {
        return getStringForKey("source");
    }
}
