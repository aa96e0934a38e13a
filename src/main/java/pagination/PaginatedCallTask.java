package pagination;

import api.PaginatedApiCaller;

import com.ralsavia.reader.util.ApiResult;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A call of a paged run: it loads its page and reports it to the caller. The first call, from the item 0, also
 * learns the run's calls from its result: "totalItems" items in pages as long as its own "items"; once reported, it
 * starts as many of the other pages as the pool runs at once and leaves the rest pending.
 */
public class PaginatedCallTask<T extends ApiResult> implements PaginatedTask<T> {

    private final PaginatedApiCaller<T> caller;
    private final PaginatedCallback<T> callback;
    private final int startIndex;

    public PaginatedCallTask(PaginatedApiCaller<T> caller, PaginatedCallback<T> callback) {
        this(caller, callback, 0);
    }

    private PaginatedCallTask(PaginatedApiCaller<T> caller, PaginatedCallback<T> callback, int startIndex) {
        this.caller = caller;
        this.callback = callback;
        this.startIndex = startIndex;
    }

    @Override
    public void run() {
        try {
            T result = callback.loadPage(startIndex);
            // One report at a time, so that each sees its own completed count and only the last one completes the
            // run; a call that the cancel interrupted reports nothing.
            synchronized (caller) {
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                List<PaginatedTask> startNow = startIndex == 0 ? planOtherPages(result) : Collections.emptyList();
                caller.incrementCompleted();
                caller.onCallResult(result, startIndex);
                for (PaginatedTask page : startNow) {
                    caller.submit(page);
                }
            }
        } catch (InterruptedException e) {
            // cancelled
        } catch (Exception e) {
            caller.onError(e);
        }
    }

    /** Sets the run's calls and its pending pages; gives the pages to start at once. */
    private List<PaginatedTask> planOtherPages(T first) {
        JSONArray items = first.getItemsJsonArray();
        int pageSize = items == null ? 0 : items.length();
        ArrayList<PaginatedTask> pages = new ArrayList<>();
        for (int start = pageSize; pageSize > 0 && start < first.getIntForKey("totalItems", 0); start += pageSize) {
            pages.add(new PaginatedCallTask<>(caller, callback, start));
        }
        caller.setTotalCount(pages.size() + 1);
        // this call's own report starts one more pending page
        int now = Math.min(pages.size(), caller.getMaxPoolSize() - 1);
        caller.setPendingCalls(new ArrayList<>(pages.subList(now, pages.size())));
        return pages.subList(0, now);
    }
}
