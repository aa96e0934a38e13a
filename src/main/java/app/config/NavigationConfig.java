/*
 * Builds the top-level navigation menu from the configuration's item array. It keeps only entries
 * flagged "isEnabled" and parses each into a MenuItem with its own enabled children.
 */
package app.config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ralsavia.reader.util.JsonConfig;

public class NavigationConfig extends JsonConfig<NavigationConfig> {

    /**
     * Appended to on each setData call and never cleared; getMenuItems returns this same list.
     */
    private final ArrayList<MenuItem> menuItems = new ArrayList<>();

    private void loadMenuItems() {
        JSONArray jsonArray = getItemsJsonArray();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObj = (JSONObject) jsonArray.get(i);

                    if (jsonObj.getBoolean("isEnabled")) {
                        MenuItem tmpElement = new MenuItem().setData(jsonObj.toString());
                        menuItems.add(tmpElement);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public ArrayList<MenuItem> getMenuItems() {
        return menuItems;
    }

    public boolean isArchiveEnabled() {
        // Checks only top-level items, so an "archive" tag on a child entry does not count.
        if (menuItems.size() > 0) {
            for (MenuItem m : menuItems) {
                if ("archive".equals(m.getTag())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public NavigationConfig setData(String data) {
        NavigationConfig ret = super.setData(data);
        loadMenuItems();
        return ret;
    }
}
