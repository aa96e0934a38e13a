package com.ralsavia.paperlitcore.domain;

import com.ralsavia.reader.util.JsonModel;

/**
 * A product bundle on sale: its name, its store product id (the SKU) and the payload its purchase carries.
 */
public class ProductBundle extends JsonModel<ProductBundle> {

    public String getName() {
        return getStringForKey("name");
    }

    public String getStoreProductId() {
        return getStringForKey("sku");
    }

    public String getPayload() {
        return getStringForKey("payload");
    }
}
