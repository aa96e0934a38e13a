/*
 * Tests PaginatedApiCaller. The first page is loaded on its own, and the remaining pages are then
 * loaded concurrently. Each page is reported with its start index, a running count of completed
 * pages and the total page count. A run ends with one onComplete, or with onError after cancel.
 * The Recorder logs every report as a string, and the ended latch lets the test thread wait for
 * the run to end.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.ralsavia.reader.util.HttpConnectionFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pagination.PaginatedCallback;

@RunWith(RobolectricTestRunner.class)
public class PaginatedApiCallerTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Synchronized because pages after the first report from the caller's pool threads.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Counted down by onComplete or by onError, whichever ends the run.
     */
    private final CountDownLatch ended = new CountDownLatch(1);
    /**
     * Created only in the cancel test, once the caller's pool size is known.
     */
    private CountDownLatch inFlight;

    /** Records the run's reports; loadPage is the test's. */
    private abstract class Recorder implements PaginatedCallback<ApiResponse> {
        @Override
        public void onPageResult(ApiResponse result, int startIndex, int completed, int total) {
            // For example, "page 2 with 2, 2 of 3" means the page at start index 2 held 2 items
            // and was the second of 3 to complete.
            events.add("page " + startIndex + " with " + result.getItemsJsonArray().length() + ", " + completed + " of " + total);
        }

        @Override
        public void onComplete() {
            events.add("complete");
            ended.countDown();
        }

        @Override
        public void onError(Exception exception) {
            events.add("error " + exception);
            ended.countDown();
        }
    }

    @Test
    public void thePagesAfterTheFirstAreCalledInParallelAndTheRunCompletesOnce() throws Exception {
        new PaginatedApiCaller<>(new Recorder() {
            @Override
            public ApiResponse loadPage(int startIndex) {
                // A null cache and a cleared flag send every page to the server. Its 5 items with
                // limit 2 give start indexes 0, 2 and 4, that is 3 pages.
                return (ApiResponse) new NetworkApiCall(new ApiResponse(), backend.url("issues?limit=2&offset=" + startIndex), null, false,
                        new HttpConnectionFactory()::open).execute();
            }
        }).start();
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        // The first page always comes first, alone, and sets the total to 3 pages.
        assertEquals("page 0 with 2, 1 of 3", events.get(0));
        // Pages 2 and 4 run in parallel and may finish in either order; the completed count
        // follows the order of arrival, not the start index.
        assertTrue(events.subList(1, 3).containsAll(List.of("page 2 with 2, 2 of 3", "page 4 with 1, 3 of 3"))
                || events.subList(1, 3).containsAll(List.of("page 4 with 1, 2 of 3", "page 2 with 2, 3 of 3")));
        // Exactly one "complete" follows the three pages.
        assertEquals(List.of("complete"), events.subList(3, events.size()));
    }

    @Test
    public void cancelReportsANullErrorAndStopsThePagesInFlight() throws Exception {
        PaginatedApiCaller<ApiResponse> caller = new PaginatedApiCaller<>(new Recorder() {
            @Override
            public ApiResponse loadPage(int startIndex) throws InterruptedException {
                // Page 0 returns at once. Every later page signals the latch and then blocks, so
                // it is still in flight when cancel comes.
                if (startIndex > 0) {
                    inFlight.countDown();
                    Thread.sleep(60_000);
                }
                // One item per page and totalItems 1000 make 1000 pages, far more than the pool
                // can run at once.
                return new ApiResponse().setData("{\"items\":[1],\"totalItems\":1000}");
            }
        });
        // The test waits until maxPoolSize − 1 later pages are blocked inside loadPage.
        inFlight = new CountDownLatch(caller.getMaxPoolSize() - 1);
        caller.start();
        assertTrue(inFlight.await(10, TimeUnit.SECONDS));
        // Checked right after cancel: only the first page was reported, followed by onError with a
        // null exception, which the concatenation renders as "error null".
        caller.cancel();
        assertEquals(List.of("page 0 with 1, 1 of 1000", "error null"), events);
    }
}
