package saved;

import com.ralsavia.reader.util.JsonModel;

/**
 * An issue the user bookmarked: its name, publication, date, cover and the path of its file.
 */
public class BookmarkIssue extends JsonModel<BookmarkIssue> {

    public String getName() {
        return getStringForKey("name");
    }

    public String getPublication() {
        return getStringForKey("publication");
    }

    public String getDate() {
        return getStringForKey("date");
    }

    public String getCover() {
        return getStringForKey("cover");
    }

    public String getPath() {
        return getStringForKey("path");
    }

    /** Bookmarks are equal when their values are. */
    @Override
    public boolean equals(Object other) {
        return other instanceof BookmarkIssue && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
