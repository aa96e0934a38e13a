/*
 * Represents one navigation menu entry parsed from JSON, with its title, tag, URL, icon and
 * enabled sub-entries. Both setData overloads load children after the parent parses. Each child is
 * itself a MenuItem whose setData loads its own children, so the whole enabled subtree is built
 * recursively.
 */
package app.config;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ralsavia.reader.util.JsonConfig;

public class MenuItem extends JsonConfig<MenuItem> {

    /**
     * Never cleared, so a second setData call appends to the children loaded by the first.
     */
    private final ArrayList<MenuItem> children = new ArrayList<>();

    private void loadChildren() {
        JSONArray jsonChildrenArray = getItemsJsonArray();
        JSONObject jsonObj;

        if (jsonChildrenArray != null) {

            for (int i = 0; i < jsonChildrenArray.length(); i++) {

                try {

                    jsonObj = (JSONObject) jsonChildrenArray.get(i);

                    // A disabled entry is left out together with its whole subtree. A missing or
                    // non-boolean flag throws, and that entry is skipped.
                    if (jsonObj.getBoolean("isEnabled")) {
                        MenuItem item = new MenuItem().setData(jsonObj.toString());
                        children.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getIconUrl() {
        return getStringForKey("iconUrl");
    }

    public ArrayList<MenuItem> getChildren() {
        return children;
    }

    @Override
    public boolean isEnabled() {
        // False when there is no data or no "isEnabled" value.
        if (hasData()) {
            Object object = getObjectForKey("isEnabled");
            if (object != null) {
                return (Boolean) object;
            }
        }
        return false;
    }

    public String getTag() {
        return getStringForKey("tag");
    }

    public String getTitle() {
        return getStringForKey("title");
    }

    public String getUrl() {
        return getStringForKey("url");
    }

    @Override
    public MenuItem setData(File file) {
        MenuItem ret = super.setData(file);
        loadChildren();
        return ret;
    }

    @Override
    public MenuItem setData(String data) {
        MenuItem ret = super.setData(data);
        loadChildren();
        return ret;
    }
}
