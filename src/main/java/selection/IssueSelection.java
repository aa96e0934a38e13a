package selection;

import appstate.AppContext;
import saved.BookmarkIssue;
import saved.BookmarkIssueList;

/**
 * Takes issues out of the user's bookmarks and keeps the bookmarks the user is left with.
 */
public class IssueSelection {

    public void unselect(BookmarkIssue bookmark) {
        BookmarkIssueList bookmarks = AppContext.getInstance().getBookmarks();
        bookmarks.remove(bookmark);
        saveIssues(bookmarks);
    }

    public void saveIssues(BookmarkIssueList bookmarks) {
        AppContext.getInstance().saveBookmarks(bookmarks);
    }
}
