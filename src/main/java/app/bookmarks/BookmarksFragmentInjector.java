/*
 * Static setters that each write one dependency into a package-private field of BookmarksFragment,
 * which is why those fields have no private modifier and both classes share a package.
 */
package app.bookmarks;

import imagecache.ImageCache;

import presenter.BookmarkManager;

import navigation.Navigator;

import app.presentation.RecyclerDelegate;

import app.config.ListItemCallbacks;

import loader.ImageLoader;

/**
 * Holds no state. Each method assigns its argument exactly as given, null included, and overwrites
 * any earlier value.
 */
public final class BookmarksFragmentInjector {
    public static void injectImageCache(final BookmarksFragment bookmarksFragment, final ImageCache imageCache) {
        bookmarksFragment.imageCache = imageCache;
    }

    public static void injectBookmarkManager(final BookmarksFragment bookmarksFragment, final BookmarkManager bookmarkManager) {
        bookmarksFragment.bookmarkManager = bookmarkManager;
    }

    public static void injectListItemCallbacks(final BookmarksFragment bookmarksFragment, final ListItemCallbacks listItemCallbacks) {
        bookmarksFragment.listItemCallbacks = listItemCallbacks;
    }

    public static void injectNavigator(final BookmarksFragment bookmarksFragment, final Navigator navigator) {
        bookmarksFragment.navigator = navigator;
    }

    public static void injectImageLoader(final BookmarksFragment bookmarksFragment, final ImageLoader imageLoader) {
        bookmarksFragment.imageLoader = imageLoader;
    }

    public static void injectRecyclerDelegate(final BookmarksFragment bookmarksFragment, final RecyclerDelegate recyclerDelegate) {
        bookmarksFragment.recyclerDelegate = recyclerDelegate;
    }
}
