package app.issue;

import app.feed.ProductInfo;
import errors.ErrorBundle;
import search.SearchNewsstandType;

/**
 * Background job resolving one product's info from a search type and three product strings.
 */
public interface ProductLoadRunnable extends Runnable {

	interface Callback {

		void onLoaded(ProductInfo productInfo);

		void onError(ErrorBundle errorBundle);
	}

	void fetch(SearchNewsstandType searchRequest, String productId, String productKey,
               String productSource, Callback callback);
}
