/*
 * Contract for a runnable fetch that reports billing info and modal configuration, or an error.
 * ArticleInteractor implements it.
 */
package app.issue;

import app.feed.BillingInfo;
import app.feed.ModalConfig;
import errors.ErrorBundle;

public interface IssueDownloadListener extends Runnable {

	interface Callback {
		void onLoaded(BillingInfo billingInfo, ModalConfig modalConfig);

		void onError(ErrorBundle error);
	}

	void fetch(Callback callback);
}
