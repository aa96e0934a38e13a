package api;

import com.ralsavia.reader.util.ApiResult;

import pagination.PaginatedCallTask;
import pagination.PaginatedCallback;
import pagination.PaginatedTask;

import logging.Logger;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs paged API calls on a fixed pool. The run ends once completedCount reaches totalCount; tasks
 * update both through incrementCompleted and setTotalCount.
 */
public class PaginatedApiCaller<ApiCallResultType extends ApiResult> {

    private static final int processors = Runtime.getRuntime().availableProcessors();
    /**
     * Core and max sizes are equal, so the pool is fixed at three threads per processor. For
     * example, 4 processors give 12 threads. The unbounded queue below means no thread beyond the
     * core size is ever created.
     */
    private static final int minPoolSize = processors * 3;
    private static final int maxPoolSize = processors * 3;
    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private ThreadPoolExecutor executor;

    private volatile AtomicInteger completedCount = new AtomicInteger(0);
    private ArrayList<PaginatedTask> pendingCalls;
    private int totalCount = 0;

    private PaginatedCallback<ApiCallResultType> callback;

    public PaginatedApiCaller(PaginatedCallback<ApiCallResultType> callback) {

        this.callback = callback;
    }

    /**
     * Check whether the executor is ready to receive tasks.
     */
    private boolean isExecutorActive() {

        return executor != null && !executor.isShutdown() && !executor.isTerminated() && !executor.isTerminating();
    }

    /**
     * Schedule the next call. If there are no more calls to perform, stop.
     */
    private void scheduleNext() {

        // totalCount starts at 0, so if it was never set the first result ends the run. shutdown
        // still lets already queued tasks finish.
        if (completedCount.get() >= totalCount) {
            // call finished
            callback.onComplete();
            executor.shutdown();
        } else if (pendingCalls != null && !pendingCalls.isEmpty()) {
            // still some work to do
            executor.execute(pendingCalls.remove(0));
        }
    }

    public void cancel() {

        // A cancel reports onError with a null exception, so callbacks must accept null.
        callback.onError(null);
        if (isExecutorActive()) {
            // shutdownNow interrupts running tasks and drops the queued ones.
            executor.shutdownNow();
        }
    }

    public void onError(Exception exception) {

        callback.onError(exception);
    }

    /**
     * Start the workers, with a max of (processors * 3) in parallel.
     */
    public void start() {

        executor = new ThreadPoolExecutor(minPoolSize, maxPoolSize, 60, keepAliveUnit, new LinkedBlockingQueue<Runnable>());

        // submit an initial call
        PaginatedTask initialCall = new PaginatedCallTask(this, callback);
        submit(initialCall);
    }

    /**
     * Handle the result of an API call.
     * Posts the result to the callback, then schedules the next call.
     */
    public void onCallResult(ApiCallResultType result, int startIndex) {

        // The count is read once here, so the page callback and the log see the same value.
        int completed = completedCount.get();
        Logger.debug("PaginatedApiCaller -  - Call made. Start index: " + startIndex + ". " + "Completed: " + completed + " of " + totalCount);

        callback.onPageResult(result, startIndex, completed, totalCount);

        // schedule the next API call
        scheduleNext();
    }

    public void submit(PaginatedTask<ApiCallResultType> task) {

        // start must run first, because executor stays null until then.
        executor.execute(task);
    }

    public int getMaxPoolSize() {

        return maxPoolSize;
    }


    public void incrementCompleted() {

        completedCount.incrementAndGet();
    }

    public void setTotalCount(int totalCount) {

        this.totalCount = totalCount;
    }

    public void setPendingCalls(ArrayList<PaginatedTask> calls) {

        this.pendingCalls = calls;
    }

}
