package app.issue;

import app.feed.ArticleList;
import errors.ErrorBundle;

/**
 * Page loading job. loadPageWithCache adds forceRefresh, and Callback reports the loaded list, its
 * later updates, and the changes that ask for a reload.
 */
public interface IssueActionRunnable extends Runnable, Identifiable
{

    void loadPage(final int pageNumber, final Callback callback);

    void loadPageWithCache(final int pageNumber, final Callback callback, boolean forceRefresh);

    void destroy();

    void stop();

    void reset();

    interface Callback {
        void onIssueLoaded(final ArticleList articleList);

        void onIssueUpdated(final ArticleList articleList);

        void onIssueChanged();

        void onSyncRequired();

        void onError(final ErrorBundle error);

        void onEmpty();
    }
}
