package app.feed;

import com.ralsavia.reader.util.JsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * What a purchase bought: a subscription of a type ("subscription", "civil", "consumable", "digital") to the
 * issues with its keys, with its validity in days and its quantity of issues; or, without a type, one issue by
 * its id. A subscription on sale has a store product id, a title, a description and maybe a ribbon.
 */
public class Subscription extends JsonModel<Subscription> {

    public int getValidity() {
        return getIntForKey("validity", 0);
    }

    public int getIssueId() {
        return getIntForKey("issueId", -1);
    }

    public List<String> getIssueKeys() {
        List<String> keys = new ArrayList<>();
        JSONArray array = (JSONArray) getObjectForKey("issueKeys");
        for (int i = 0; array != null && i < array.length(); i++) {
            keys.add(array.optString(i));
        }
        return keys;
    }

    public String getType() {
        return getStringForKey("type");
    }

    public int getQuantity() {
        return getIntForKey("quantity", 0);
    }

    public boolean isTypeBased() {
        return getType() != null;
    }

    public String getStoreProductId() {
        return getStringForKey("sku");
    }

    public String getTitle() {
        return getStringForKey("title");
    }

    public String getDescription() {
        return getStringForKey("description");
    }

    public boolean hasRibbon() {
        return getRibbon() != null;
    }

    public String getRibbon() {
        return getStringForKey("ribbon");
    }
}
