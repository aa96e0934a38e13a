package presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.ralsavia.reader.model.IssueModel;

import appstate.BookmarkStore;
import saved.BookmarkIssue;
import viewmodel.IssueListViewModel;

/**
 * The user's bookmarks as the bookmarks tab opens them, which the graph provides: it finds the bookmarked issue in the
 * bookmark store (appstate.BookmarkStore) and tells the screen it is attached to which issue was opened.
 */
public class BookmarkManager {

    private IssueListViewModel viewModel;

    /** The screen whose view model is told the issues opened from now on. */
    public void attach(IssueListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * A bookmark's issue id: the last segment of the path of its file ("/issues/3" is issue 3); null without a
     * path.
     */
    public static String getIssueId(BookmarkIssue bookmark) {
        String path = bookmark.getPath();
        return path == null ? null : Uri.parse(path).getLastPathSegment();
    }

    /**
     * The issue as the store's bookmark of it has it (name, date, cover and path), with the publication and issue
     * ids; an issue with the ids alone when the store has no bookmark of it.
     */
    public IssueModel getIssue(String publicationId, String issueId) {
        BookmarkIssue found = new BookmarkIssue();
        for (BookmarkIssue bookmark : BookmarkStore.getInstance().getBookmarks()) {
            if (TextUtils.equals(publicationId, bookmark.getPublication())
                    && TextUtils.equals(issueId, getIssueId(bookmark))) {
                found = bookmark;
                break;
            }
        }
        return new IssueModel(found).put("publicationId", publicationId).put("issueId", issueId);
    }

    /** The attached screen's view model is told the issue; nothing happens before a screen is attached. */
    public void selectIssue(IssueModel issue) {
        if (viewModel != null) {
            viewModel.setIssue(issue);
        }
    }
}
