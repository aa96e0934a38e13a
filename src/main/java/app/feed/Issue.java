/*
 * Models one issue of a publication from JSON, together with the product it belongs to and the
 * variants it is offered in. setData runs the base parse, then builds the Product from the nested
 * "product" object and asks the VariantSelector to parse the "variants" array; both steps read the
 * freshly stored JSON, so they must come after the base call. The variant-dependent getters hand
 * the orientation, ad preference, for-sale flag, variant list and target dimensions to the
 * selector. Parts are derived from the "assets" array, each given the page it starts on.
 */
package app.feed;

import android.util.DisplayMetrics;

import com.ralsavia.paperlitcore.domain.IssueVariant;
import com.ralsavia.reader.model.PPPart;
import com.ralsavia.reader.util.JsonModel;
import com.ralsavia.reader.util.StreamUtils;

import logging.Logger;
import device.DeviceInfo;
import options.OptionType;
import text.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Issue extends JsonModel<Issue> {

    static final String[] supportedTypes = { "hpub", "folio", "pdf" };

    /**
     * Null when the JSON has no usable "product"; the product getters then fall back to -1 or an
     * empty string.
     */
    private Product product;
    /**
     * Starts empty and is replaced only when setData finds a "variants" array.
     */
    private ArrayList<IssueVariant> variants;
    /**
     * Built once from the display metrics and layout callback given to the constructor, and used
     * for every variant lookup.
     */
    private VariantSelector variantSelector;

    public Issue(DisplayMetrics displayMetrics, DeviceInfo.LayoutConfig callback) {
        variants = new ArrayList<>();
        variantSelector = new VariantSelector(displayMetrics, callback);
    }

    /**
     * True only when "assets" is a non-empty array whose first element is a JSON object; an array
     * of plain values does not count.
     */
    private boolean hasAssetObjects() {
        JSONArray jsonArray = getAssets();
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                Object o = jsonArray.get(0);
                return (o instanceof JSONObject);
            } catch (JSONException e) {
            }
        }
        return false;
    }

    private boolean hasAvailableVariant() {
        if (variants !=null && variants.size() > 0) {
            for (IssueVariant variant : variants) {
                // A variant whose value is "none" does not count as available.
                if (variant != null && !"none".equals(variant.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void loadProduct() {
        product = parseProduct();
    }

    private PPPart parsePart(JSONObject json, int startPage) throws JSONException {

        String partUrl = json.getString("url");

        int pages = json.getInt("numberOfPages");
        int size = json.getInt("sizeInBytes");

        return new PPPart(partUrl, startPage, pages, size);
    }


    /**
     * When "variants" is missing or not an array, the previous list is kept.
     */
    private void loadVariants() {
        Object assetsObj = getObjectForKey("variants");
        if (assetsObj instanceof JSONArray) {
            variants = variantSelector.parseVariants((JSONArray) assetsObj);
        }
    }

    private JSONArray getAssets() {
        return (JSONArray) getObjectForKey("assets");
    }

    private Product parseProduct() {
        Object object = getObjectForKey("product");
        // A JSON null prints as "null", so that text counts as no product.
        if (object != null  && !StringUtils.areEqual("null", object.toString())) {
            return new Product().setData(object.toString());
        }
        return null;
    }

    public int getProductId() {
        return product != null ? product.getId() : -1;
    }

    public String getProductName() {
        return product != null ? product.getName() : "";
    }

    public String getPublicationId() {
        return getStringForKey("publicationId");
    }

    public Date getPublishedOn() {
        Object publishedOnObject = getObjectForKey("publishedOn");
        // Both the JSON null sentinel and the literal text "null" are treated as no date.
        if (publishedOnObject != null && !publishedOnObject.equals(JSONObject.NULL)
                && !publishedOnObject.equals("null")) {
            return StreamUtils.parseDate((String) publishedOnObject);
        }
        return null;
    }

    public String getProductSku() {
        return product != null ? product.getSku() : "";
    }

    public String getTableOfContentsUrl(OptionType orientation, boolean noAds, int[] dimensions) {
        // The chosen variant is read as a JsonModel; with none chosen, the issue's own JSON
        // supplies "tableOfContents".
        JsonModel json = variantSelector.findVariant(orientation, noAds, isNotForSale(), variants, dimensions);
        if (json == null) {
            json = this;
        }
        Object object = json.getObjectForKey("tableOfContents");
        if (object != null && !StringUtils.areEqual("null", object.toString())) {
            try {
                JSONObject tableOfContents = (JSONObject) object;
                return tableOfContents.getString("galleryUrl");
            } catch (Exception e) {
            }
        }
        return "";
    }

    public String getThumbnailsUrl(int[] targetDimensions, boolean noAds, OptionType orientation) {
        String url = variantSelector.findUrl(orientation, noAds, isNotForSale(), "thumbnailsUrl", variants, targetDimensions, this);
        // An empty result from the variant lookup falls back to the issue-level thumbnailsUrl.
        if (StringUtils.isEmpty(url)) {
            url = getStringForKey("thumbnailsUrl");
        }
        return url;
    }

    public String getUniqueId() {
        return getStringForKey("uniqueId");
    }

    public String getVariantName(OptionType orientation, boolean noAds, int[] dimensions) {
        IssueVariant v = variantSelector.findVariant(orientation, noAds, isNotForSale(), variants, dimensions);
        return v != null ? v.getName() : null;
    }

    public int getVariantIndex(OptionType orientation, boolean noAds, int[] dimensions) {
        return variantSelector.findVariantIndex(orientation, noAds, isNotForSale(), variants, dimensions);
    }

    public String getVariantValue(OptionType orientation, boolean noAds, int[] dimensions) {
        // Passes "none", the same value hasAvailableVariant treats as no variant.
        return variantSelector.findVariantValue(orientation, noAds, isNotForSale(), variants, dimensions, "none");
    }

    public ArrayList<IssueVariant> getVariants() {
        return variants;
    }

    /**
     * IssueList keeps only issues for which this is true.
     */
    boolean hasVariantsOrAssets() {
        return hasAvailableVariant() || hasAssetObjects();
    }

    public boolean isNotForSale() {
        return !(boolean) getObjectForKey("isForSale");
    }

    public boolean isPublished() {
        // A missing status, or any other exception here, counts as not published.
        try {
            return getStringForKey("status").equals("published");
        } catch (Exception e) {
            return false;
        }
    }

    public String getDescription() {
        return getStringForKey("caption");
    }

    public String getLanguage() {
        return getStringForKey("language");
    }

    /** The editions the issue comes out in; empty without any. */
    public List<String> getEditions() {
        List<String> editions = new ArrayList<>();
        Object array = getObjectForKey("editions");
        for (int i = 0; array instanceof JSONArray && i < ((JSONArray) array).length(); i++) {
            editions.add(((JSONArray) array).optString(i));
        }
        return editions;
    }

    public String getIssueId() {
        return getStringForKey("issueId");
    }

    @Override
    public Issue setData(String jsonString) {
        final Issue issue = super.setData(jsonString);
        loadProduct();
        loadVariants();
        return issue;
    }

    public String getIssueName() {
        return getStringForKey("issueName");
    }

    public String getMetadataModifiedOn(OptionType orientation, boolean noAds, int[] dimensions) {
        String url = variantSelector.findUrl(orientation, noAds, isNotForSale(), "metadataModifiedOn", variants, dimensions, this);
        return url;
    }

    public String getMetadataUrl() {
        return getStringForKey("metadataUrl");
    }

    public String getMetadataUrlForVariant(int[] dimensions, boolean noAds, OptionType orientation) {
        String url = variantSelector.findUrl(orientation, noAds, isNotForSale(), "metadataUrl", variants, dimensions, this);
        return url;
    }

    public List<PPPart> getParts() {
        List<PPPart> parts = new ArrayList<>();

        JSONArray assets = getAssets();
        if (assets != null) {

            int assetCount = assets.length();
            // Running total of pages, so each part learns its first page: assets of 4, 6 and 5
            // pages start at 0, 4 and 10.
            int startPage = 0;

            for (int i = 0; i < assetCount; i++) {

                int pages = 0;

                try {
                    PPPart part = parsePart(assets.getJSONObject(i), startPage);
                    pages = part.getPages();
                    parts.add(part);

                } catch (JSONException e) {
                    // A part that fails to parse is skipped and adds no pages, so if the middle
                    // one of those failed, the last would start at 4.
                    Logger.warn("Exception trying to parse the issue part "+i+" of "+getIssueId()+": "+e.getMessage());
                }

                startPage += pages;
            }
        }

        return parts;
    }

    public List<Integer> getVariantNumbers() {
        // Looks up a variant with no orientation, ads excluded and no dimensions.
        IssueVariant v = variantSelector.findVariant(OptionType.NULL, true, isNotForSale(), variants, null);
        return v != null ? v.getNumbers() : null;
    }

}
