package app.issue;

import app.feed.ArticleList;
import errors.ErrorBundle;

/**
 * Page loading job. loadPageWithCache adds forceRefresh, and Callback reports cached and fresh
 * lists separately.
 */
public interface IssueActionRunnable extends Runnable, Identifiable
{

    void loadPage(final int pageNumber, final Callback callback);

    void loadPageWithCache(final int pageNumber, final Callback callback, boolean forceRefresh);

    void destroy();

    void stop();

    void reset();

    interface Callback {
        void onStarted();

        void onFinished();

        void onLoaded(final ArticleList articleList);

        void onCacheLoaded(final ArticleList articleList);

        void onError(final ErrorBundle error);

        void onEmpty();
    }
}
