package app.feed;

import com.ralsavia.reader.util.JsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A page of search results, as the search service answers it: the issue pages where the text was found.
 */
public class SearchResults extends JsonModel<SearchResults> {

    /** None when the answer has no "pages" array. */
    public Iterable<FeedPage> getPages() {
        List<FeedPage> pages = new ArrayList<>();
        Object array = getObjectForKey("pages");
        if (array instanceof JSONArray) {
            try {
                for (int i = 0; i < ((JSONArray) array).length(); i++) {
                    pages.add(new FeedPage().setData(((JSONArray) array).getJSONObject(i).toString()));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return pages;
    }
}
