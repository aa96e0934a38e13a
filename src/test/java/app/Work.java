package app;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import executor.ThreadExecutor;

/** Lets the work the app queued finish: the worker's queue, then what it posted to the main thread. */
public final class Work {

    private Work() {
    }

    public static void finish(ThreadExecutor worker) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        worker.execute(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("The worker did not finish");
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets the app's work (worker, coroutines, main thread) go on until the condition holds; fails after 20 s. */
    public static void until(ThreadExecutor worker, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            finish(worker);
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("The app's work did not come to the expected state");
        }
    }
}
