/*
 * Reads a publication's bundle list from the model's items array: getBundles turns each entry's
 * text into a ProductBundle, and size counts the entries without building any.
 */
package app.feed;

import com.ralsavia.paperlitcore.domain.ProductBundle;
import com.ralsavia.reader.util.JsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The product bundles of a publication, as the backend lists them.
 */
public class ProductBundles extends JsonModel<ProductBundles> {

    public List<ProductBundle> getBundles() {
        List<ProductBundle> bundles = new ArrayList<>();
        JSONArray items = getItemsJsonArray();
        // The null check is part of the loop condition, so a model with no items array gives an
        // empty list.
        for (int i = 0; items != null && i < items.length(); i++) {
            bundles.add(new ProductBundle().setData(items.optString(i)));
        }
        return bundles;
    }

    public int size() {
        JSONArray items = getItemsJsonArray();
        return items == null ? 0 : items.length();
    }
}
