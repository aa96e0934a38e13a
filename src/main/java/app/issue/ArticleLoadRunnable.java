/*
 * Contract for a runnable job that loads an article for a content provider and reports an
 * ArticleLoadResult or an error.
 */
package app.issue;

import article.ArticleLoadResult;
import errors.ErrorBundle;

public interface ArticleLoadRunnable extends Runnable {

	interface Callback {

		void onLoaded(ArticleLoadResult loadResult);

		void onError(ErrorBundle errorBundle);
	}

	void fetch(String contentProvider, Callback loadCallback);
}
