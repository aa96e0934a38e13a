package app.feed;

import com.ralsavia.reader.util.JsonModel;

/**
 * A product of the store: its id, name and store SKU.
 */
public class Product extends JsonModel<Product> {

    public int getId() {
        return getIntForKey("id", -1);
    }

    public String getName() {
        return getStringForKey("name");
    }

    public String getSku() {
        return getStringForKey("sku");
    }
}
