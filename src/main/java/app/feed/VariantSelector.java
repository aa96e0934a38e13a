package app.feed;

import android.util.DisplayMetrics;

import com.ralsavia.paperlitcore.domain.IssueVariant;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import device.DeviceInfo;
import options.OptionType;
import text.StringUtils;

/**
 * Picks the variant of an issue that suits this device. Variants whose value is "none" can't be had. Among the
 * others, one made for this layout ("layout": "phone" or "tablet") comes first, then one for the asked
 * orientation, then one whose "noAds" is as asked; ties go to the variant whose "width" is nearest the target
 * width (the given dimensions, else the screen's), then to the first.
 */
public class VariantSelector {

    private final DisplayMetrics displayMetrics;
    private final DeviceInfo.LayoutConfig layoutConfig;

    public VariantSelector(DisplayMetrics displayMetrics, DeviceInfo.LayoutConfig layoutConfig) {
        this.displayMetrics = displayMetrics;
        this.layoutConfig = layoutConfig;
    }

    /** The variants of a "variants" array, in order; an entry that is not an object gives null. */
    public ArrayList<IssueVariant> parseVariants(JSONArray array) {
        ArrayList<IssueVariant> variants = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            variants.add(json == null ? null : new IssueVariant().setData(json.toString()));
        }
        return variants;
    }

    /** The best variant, or null when none can be had. The issue's sale flag doesn't change the choice. */
    public IssueVariant findVariant(OptionType orientation, boolean noAds, boolean notForSale,
                                    ArrayList<IssueVariant> variants, int[] dimensions) {
        int index = findVariantIndex(orientation, noAds, notForSale, variants, dimensions);
        return index < 0 ? null : variants.get(index);
    }

    public int findVariantIndex(OptionType orientation, boolean noAds, boolean notForSale,
                                ArrayList<IssueVariant> variants, int[] dimensions) {
        int targetWidth = dimensions != null && dimensions.length > 0 ? dimensions[0]
                : displayMetrics != null ? displayMetrics.widthPixels : 0;
        int best = -1;
        int bestScore = 0;
        int bestDistance = 0;
        for (int i = 0; variants != null && i < variants.size(); i++) {
            IssueVariant variant = variants.get(i);
            if (variant == null || "none".equals(variant.getValue())) {
                continue;
            }
            int score = (matches(variant, "layout", layoutConfig == DeviceInfo.LayoutConfig.DISPLAY_PHONE ? "phone" : "tablet") ? 4 : 0)
                    + (orientation != OptionType.NULL && matches(variant, "orientation", orientation.name()) ? 2 : 0)
                    + (variant.hasKey("noAds") && variant.getBooleanForKey("noAds") == noAds ? 1 : 0);
            int distance = Math.abs(variant.getIntForKey("width", targetWidth) - targetWidth);
            if (best < 0 || score > bestScore || (score == bestScore && distance < bestDistance)) {
                best = i;
                bestScore = score;
                bestDistance = distance;
            }
        }
        return best;
    }

    public String findVariantValue(OptionType orientation, boolean noAds, boolean notForSale,
                                   ArrayList<IssueVariant> variants, int[] dimensions, String defaultValue) {
        IssueVariant variant = findVariant(orientation, noAds, notForSale, variants, dimensions);
        return variant != null ? variant.getValue() : defaultValue;
    }

    /** The key's value in the best variant, else in the issue itself. */
    public String findUrl(OptionType orientation, boolean noAds, boolean notForSale, String key,
                          ArrayList<IssueVariant> variants, int[] dimensions, Issue issue) {
        IssueVariant variant = findVariant(orientation, noAds, notForSale, variants, dimensions);
        String url = variant != null ? variant.getStringForKey(key) : null;
        return StringUtils.isEmpty(url) ? issue.getStringForKey(key) : url;
    }

    private static boolean matches(IssueVariant variant, String key, String value) {
        return value.equalsIgnoreCase(variant.getStringForKey(key));
    }
}
