package app.issue;

/**
 * A presenter of the larger app's reader that the graph provides; it keeps the product loader it is given.
 */
public class ReaderPresenter {

    private final ProductInteractor products;

    public ReaderPresenter(ProductInteractor products) {
        this.products = products;
    }
}
