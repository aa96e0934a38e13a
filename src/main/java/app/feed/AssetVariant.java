/*
 * Describes one downloadable asset variant read from JSON, copying its fields into members when
 * setData runs so that the getters are plain field reads.
 */
package app.feed;

import com.ralsavia.reader.util.JsonModel;

public class AssetVariant extends JsonModel<AssetVariant> {

    public static final String[] assetTypes = {"part", "stack", "html", "hpub"};

    private int variantId;
    private int assetIndex;
    private String assetType;
    private int assetNumber;
    private int assetSizeInBytes;
    private String assetName;
    private String assetUrl;
    private int numberOfPages;
    private String uploadedOn;
    private int encryptionKey;

    public int getAssetNumber() {
        return assetNumber;
    }

    public int getNumberOfPages() {
        return numberOfPages;
    }

    public int getAssetSizeInBytes() {
        return assetSizeInBytes;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getAssetUrl() {
        return assetUrl;
    }

    public int getEncryptionKey() {
        return encryptionKey;
    }

    @Override
    public AssetVariant setData(String data) {

        // The base parse runs first so that the getIntForKey and getStringForKey calls below read
        // the string just given, not earlier data.
        AssetVariant variant = super.setData(data);

        // The int reads pass -1 for variantId, assetIndex and assetNumber, and 0 for size, page
        // count and encryptionKey, as their second argument.
        variantId = getIntForKey("variantId", -1);
        assetIndex = getIntForKey("assetIndex", -1);
        assetType = getStringForKey("assetType");
        assetNumber = getIntForKey("assetNumber", -1);
        assetSizeInBytes = getIntForKey("assetSizeInBytes", 0);
        assetName = getStringForKey("assetName");
        assetUrl = getStringForKey("assetUrl");
        numberOfPages = getIntForKey("numberOfPages", 0);
        uploadedOn = getStringForKey("uploadedOn");
        encryptionKey = getIntForKey("encryptionKey", 0);

        return variant;
    }

}
