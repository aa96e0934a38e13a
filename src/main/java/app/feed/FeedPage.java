package app.feed;

import com.ralsavia.reader.util.JsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A page in search results: its number, its text, and the bounds of the hits on it.
 */
public class FeedPage extends JsonModel<FeedPage> {

    public int getPageNumber() {
        return getIntForKey("pageNumber", 0);
    }

    public String getText() {
        return getStringForKey("text");
    }

    /** The hits' bounds; none when the page has no "bounds" array. */
    public List<ViewBounds> getBounds() {
        List<ViewBounds> bounds = new ArrayList<>();
        Object array = getObjectForKey("bounds");
        if (array instanceof JSONArray) {
            try {
                for (int i = 0; i < ((JSONArray) array).length(); i++) {
                    bounds.add(new ViewBounds().setData(((JSONArray) array).getJSONObject(i).toString()));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return bounds;
    }
}
