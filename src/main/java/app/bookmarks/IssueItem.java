package app.bookmarks;

import items.SelectionItem;
import saved.BookmarkIssue;

/**
 * A row of the bookmarks list: the bookmarked issue's name, publication, date, cover and file, and the bookmark.
 */
public class IssueItem implements SelectionItem<BookmarkIssue> {

    private final BookmarkIssue bookmark;

    public IssueItem(String name, String publication, String date, String cover, String path) {
        bookmark = new BookmarkIssue().put("name", name).put("publication", publication).put("date", date)
                .put("cover", cover).put("path", path);
    }

    @Override
    public BookmarkIssue getItem() {
        return bookmark;
    }
}
