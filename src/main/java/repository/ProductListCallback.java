package repository;

import java.util.ArrayList;

import app.feed.Product;
import errors.ErrorBundle;

/**
 * Receives the products that IssueRepository.fetchProducts loads, or its error.
 */
public interface ProductListCallback {

    void onLoaded(ArrayList<Product> products);

    void onError(ErrorBundle error);
}
