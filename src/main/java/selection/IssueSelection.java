package selection;

import appstate.BookmarkStore;
import saved.BookmarkIssue;
import saved.BookmarkIssueList;

/**
 * Takes issues out of the user's bookmarks and keeps the bookmarks the user is left with.
 */
public class IssueSelection {

    public void unselect(BookmarkIssue bookmark) {
        BookmarkIssueList bookmarks = BookmarkStore.getInstance().getBookmarks();
        bookmarks.remove(bookmark);
        saveIssues(bookmarks);
    }

    public void saveIssues(BookmarkIssueList bookmarks) {
        BookmarkStore.getInstance().saveBookmarks(bookmarks);
    }
}
