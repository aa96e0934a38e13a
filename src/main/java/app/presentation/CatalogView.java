/*
 * Catalog screen contract: article lists and header, empty state, feed list rendering and
 * scrolling to a position.
 */
package app.presentation;

import app.feed.ArticleList;

public interface CatalogView extends BaseView {

    void showEmptyState();

    void showCatalog();

    void showCatalogItem(ArticleList list);

    void hideEmptyState();

    void renderFeedList();
    void scrollToPosition(int scrollTo);

    void showCatalogHeader(ArticleList list);

    void renderNoFeedList();
}
