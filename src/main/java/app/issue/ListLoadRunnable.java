/*
 * Contract for a runnable fetch of products that reports a product list or an error.
 * ListLoadInteractor implements it.
 */
package app.issue;

import android.content.Context;
import app.feed.Product;
import errors.ErrorBundle;
import java.util.List;

public interface ListLoadRunnable extends Runnable {

	interface Callback {

		void onLoaded(List<Product> products);

		void onError(ErrorBundle error);
	}

	void fetch(Callback loadCallback, Context context);
}
