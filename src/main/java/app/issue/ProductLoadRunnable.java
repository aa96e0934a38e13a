package app.issue;

import app.feed.ProductInfo;
import errors.ErrorBundle;
import search.SearchNewsstandType;

/**
 * Background job resolving one product's info from a search: its type, key, sort field and order.
 */
public interface ProductLoadRunnable extends Runnable {

	interface Callback {

		void onLoaded(ProductInfo productInfo);

		void onError(ErrorBundle errorBundle);
	}

	void fetch(SearchNewsstandType searchType, String searchKey, String sortBy,
               String orderBy, Callback callback);
}
