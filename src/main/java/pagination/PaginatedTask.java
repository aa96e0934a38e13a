package pagination;

/**
 * One call of a paged run, run on PaginatedApiCaller's pool; T is the type of its result.
 */
public interface PaginatedTask<T> extends Runnable {
}
