package app.feed;

import com.ralsavia.reader.util.JsonModel;

/**
 * The product bundles of a publication, as the backend lists them.
 */
public class ProductBundles extends JsonModel<ProductBundles> {
}
