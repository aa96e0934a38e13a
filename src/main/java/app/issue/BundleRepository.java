package app.issue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feed.ProductBundles;
import errors.ErrorBundle;

/**
 * Where a product's bundles on sale come from; {@link content.IssueStore} loads them from the backend.
 */
public interface BundleRepository {

    /** Loads the bundles on the calling thread and tells the callback. */
    void loadBundles(String productId, BundleCallback callback);

    interface BundleCallback {

        void onSuccess(@NonNull ProductBundles bundles);

        void onError(@Nullable ErrorBundle errorBundle);
    }
}
