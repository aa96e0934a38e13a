package app.feed;

import com.ralsavia.reader.util.ApiResult;

/**
 * A JSON entity of the feed, known by its "id": an {@link ApiResult}. feed.JsonEntity
 * hands on to it.
 */
public class JsonEntity<T extends JsonEntity<T>> extends ApiResult<T> {

    public String getId() {
        return getStringForKey("id");
    }
}
