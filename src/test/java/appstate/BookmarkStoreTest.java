package appstate;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bookmarks.IssueItem;
import saved.BookmarkIssue;
import saved.BookmarkIssueList;
import selection.IssueSelection;

@RunWith(RobolectricTestRunner.class)
public class BookmarkStoreTest {

    @Test
    public void bookmarksAreKeptAcrossStartsByPublicationUntilTakenOut() {
        BookmarkIssue march = new IssueItem("March", "filmtv", "2024-03-01", "cover.png", "/issues/3").getItem();
        BookmarkIssue april = new IssueItem("April", "filmtv", "2024-04-01", "cover.png", "/issues/4").getItem();
        BookmarkIssue other = new IssueItem("Special", "other", "2024-04-02", "cover.png", "/issues/9").getItem();
        BookmarkIssueList bookmarks = new BookmarkIssueList();
        bookmarks.addAll(Arrays.asList(march, april, other));
        IssueSelection selection = new IssueSelection();
        selection.saveIssues(bookmarks);

        ArrayList<String> filmtv = new ArrayList<>(Collections.singletonList("filmtv"));
        assertEquals(Arrays.asList(march, april), AppContext.getInstance().getBookmarksFor(filmtv, null));
        assertEquals(Collections.singletonList(april), AppContext.getInstance().getBookmarksFor(filmtv, "Apr"));

        selection.unselect(new IssueItem("March", "filmtv", "2024-03-01", "cover.png", "/issues/3").getItem());
        assertEquals(Arrays.asList(april, other), AppContext.getInstance().getBookmarks());
    }
}
