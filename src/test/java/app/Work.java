package app;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

import executor.StorageProvider;

/** Lets the work the app queued finish: the worker's queue, then what it posted to the main thread. */
public final class Work {

    private Work() {
    }

    public static void finish(StorageProvider worker) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        worker.execute(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("The worker did not finish");
        }
        ShadowLooper.idleMainLooper();
    }
}
