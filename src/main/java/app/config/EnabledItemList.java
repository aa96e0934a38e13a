/*
 * Turns the item array of a configuration section into LinkConfig objects and keeps only entries
 * whose "isEnabled" flag is true. setData lets the parent parse first and then rebuilds the list.
 */
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ralsavia.reader.util.JsonConfig;

public class EnabledItemList extends JsonConfig<EnabledItemList> {

    /**
     * Null until setData runs. Afterwards it is a fresh list, or an immutable empty list when
     * there is no item array.
     */
    private List<LinkConfig> items = null;

    private void loadItems() {
        JSONArray jsonArray = getItemsJsonArray();
        JSONObject jsonObj;

        if (jsonArray != null) {
            items = new ArrayList<>(jsonArray.length());

            for (int i = 0; i < jsonArray.length(); i++) {

                try {
                    jsonObj = (JSONObject) jsonArray.get(i);
                    // getBoolean throws when "isEnabled" is missing or not a boolean, so such an
                    // entry is skipped with a printed stack trace.
                    if (jsonObj.getBoolean("isEnabled")) {
                        items.add(new LinkConfig().setData(jsonObj.toString()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            items = Collections.emptyList();
        }
    }

    List<LinkConfig> getItems() {
        return items;
    }

    @Override
    public EnabledItemList setData(String data) {
        EnabledItemList ret = super.setData(data);
        loadItems();
        return ret;
    }
}
