package pagination;

/**
 * Makes the calls of a paged run and hears how it goes.
 */
public interface PaginatedCallback<T> {

    /** The API call for the page that starts at the item startIndex. */
    T loadPage(int startIndex) throws Exception;

    /** A page's result, when completed of the run's total calls have finished. */
    void onPageResult(T result, int startIndex, int completed, int total);

    void onComplete();

    /** A call failed; the exception is null when the run was cancelled. */
    void onError(Exception exception);
}
