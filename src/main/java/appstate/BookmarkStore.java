package appstate;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import saved.BookmarkIssue;
import saved.BookmarkIssueList;

/**
 * The app's state as the bookmarks tab uses it: the user's bookmarks, kept across starts in the app's preferences.
 * Each read is a fresh list; a change is kept once saved.
 */
public final class BookmarkStore {

    private final SharedPreferences preferences;

    private BookmarkStore(Context context) {
        preferences = context.getSharedPreferences("Bookmarks", Context.MODE_PRIVATE);
    }

    public static BookmarkStore getInstance() {
        return new BookmarkStore(core.AppContext.getInstance().getApplicationContext());
    }

    public BookmarkIssueList getBookmarks() {
        BookmarkIssueList bookmarks = new BookmarkIssueList();
        try {
            JSONArray saved = new JSONArray(preferences.getString("bookmarks", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                bookmarks.add(new BookmarkIssue().setData(saved.optString(i)));
            }
        } catch (JSONException e) {
            Logger.warn("Unreadable bookmarks: " + e.getMessage());
        }
        return bookmarks;
    }

    /** The bookmarks of those publications whose name contains the query (all of them without one). */
    public List<BookmarkIssue> getBookmarksFor(ArrayList<String> publications, String query) {
        List<BookmarkIssue> found = new ArrayList<>();
        for (BookmarkIssue bookmark : getBookmarks()) {
            boolean named = query == null || (bookmark.getName() != null && bookmark.getName().contains(query));
            if (publications != null && publications.contains(bookmark.getPublication()) && named) {
                found.add(bookmark);
            }
        }
        return found;
    }

    public void saveBookmarks(BookmarkIssueList bookmarks) {
        JSONArray saved = new JSONArray();
        for (BookmarkIssue bookmark : bookmarks) {
            saved.put(bookmark.getDataAsJsonObject());
        }
        preferences.edit().putString("bookmarks", saved.toString()).apply();
    }
}
