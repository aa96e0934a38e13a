package issues;

import com.ralsavia.paperlitcore.domain.IssueVariant;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.feed.VariantSelector;
import options.OptionType;

/**
 * Picks the variant of an updated issue that a reader may load: the variant it has open, while that can be had
 * (its value is not "none", or one of its numbers was bought) and its edition is still among the issue's; or the
 * default, the variant that suits this device, one in the device's language first.
 */
public class VariantResolver {

    private final VariantSelector variantSettings;
    private final Locale localeSettings;

    public VariantResolver(VariantSelector variantSettings, Locale localeSettings) {
        this.variantSettings = variantSettings;
        this.localeSettings = localeSettings;
    }

    /** Null when no variant can be had. */
    public IssueVariant getDefaultVariant(ArrayList<IssueVariant> variants) {
        ArrayList<IssueVariant> inLanguage = new ArrayList<>();
        for (IssueVariant variant : variants) {
            if (variant != null && localeSettings.getLanguage().equals(variant.getStringForKey("language"))) {
                inLanguage.add(variant);
            }
        }
        IssueVariant variant = variantSettings.findVariant(OptionType.NULL, false, false, inLanguage, null);
        return variant != null ? variant : variantSettings.findVariant(OptionType.NULL, false, false, variants, null);
    }

    /** Null when the open variant can't be had, or its edition is gone. */
    public IssueVariant resolve(String variantName, String edition, List<String> editions, List<IssueVariant> variants,
                                int[] purchasedIds) {
        if (edition != null && !editions.contains(edition)) {
            return null;
        }
        for (IssueVariant variant : variants) {
            if (variant != null && variant.getName() != null && variant.getName().equals(variantName)
                    && (!"none".equals(variant.getValue()) || isBought(variant, purchasedIds))) {
                return variant;
            }
        }
        return null;
    }

    private static boolean isBought(IssueVariant variant, int[] purchasedIds) {
        for (int id : purchasedIds == null ? new int[0] : purchasedIds) {
            if (variant.getNumbers().contains(id)) {
                return true;
            }
        }
        return false;
    }
}
