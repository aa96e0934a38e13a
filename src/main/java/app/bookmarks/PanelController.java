package app.bookmarks;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.reader.model.IssueModel;

import app.config.ListItemCallbacks;
import app.presentation.RecyclerDelegate;

import imagecache.ImageCache;

import layout.LayoutAdapter;

import loader.ImageLoader;

import navigation.Navigator;

import presenter.BookmarkManager;

/**
 * The bookmarks panel of a template: its list laid out and its rows' layout as the template has them for bookmarks,
 * the covers its rows show, and the issues it opens (in the reader, the bookmark manager's screen told).
 */
public class PanelController {

    private final int template;
    private final ImageCache imageCache;
    private final RecyclerDelegate recyclerDelegate;
    private final FragmentActivity activity;
    private final Navigator navigator;
    private final BookmarkManager bookmarkManager;
    private final LayoutAdapter layoutAdapter = new LayoutAdapter() {

        private RecyclerView.LayoutManager layoutManager;

        @Override
        public void prepare() {
            layoutManager = recyclerDelegate.createBookmarksLayoutManager(template, activity);
        }

        /** Null before prepare. */
        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            return layoutManager;
        }
    };

    /** The list callbacks and the archive loader the tab is given are not needed by the panel. */
    public PanelController(ListItemCallbacks listItemCallbacks, ImageLoader imageLoader, int template,
                           ImageCache imageCache, RecyclerDelegate recyclerDelegate, FragmentActivity activity,
                           Navigator navigator, BookmarkManager bookmarkManager) {
        this.template = template;
        this.imageCache = imageCache;
        this.recyclerDelegate = recyclerDelegate;
        this.activity = activity;
        this.navigator = navigator;
        this.bookmarkManager = bookmarkManager;
    }

    /** Lays the list out in the template's bookmark columns, once prepared. */
    public LayoutAdapter getLayoutAdapter() {
        return layoutAdapter;
    }

    public int getItemLayout() {
        return recyclerDelegate.bookmarkElementLayout(template);
    }

    public void loadCover(String cover, ImageView view) {
        imageCache.loadInto(cover, view);
    }

    /** Opens the issue in the reader, with what its bookmark holds. */
    public void openIssue(String publicationId, String issueId) {
        IssueModel issue = bookmarkManager.getIssue(publicationId, issueId);
        bookmarkManager.selectIssue(issue);
        navigator.openIssue(activity, issue);
    }
}
