package app.feed;

import com.ralsavia.reader.util.Configuration;

/**
 * A JSON entity of the feed, known by its "id": see {@link Configuration}, which holds its data. feed.JsonEntity
 * hands on to it.
 */
public class JsonEntity<T> extends Configuration<T> {

    public String getId() {
        return getStringForKey("id");
    }
}
