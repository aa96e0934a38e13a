package app.issue;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import api.RequestValidator;
import app.feed.DownloadManager;
import backend.BackendServer;

import com.ralsavia.paperlitsp.SPApplication;

import executor.JobExecutor;
import executor.UIThread;
import feed.Session;
import network.DigiContentCache;
import settings.JsonConfig;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's worker, main thread and backend calls, against the backend stand-in on the settings' port 8765 serving
 * the test's own data folder. Callbacks record what they get in events, marked when not on the main thread.
 */
public abstract class BackendTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    protected final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    protected final JobExecutor worker = new JobExecutor();
    protected final UIThread main = new UIThread();
    protected final List<String> events = new ArrayList<>();
    protected BackendServer server;
    protected RequestValidator requests;

    @Before
    public void startBackend() throws Exception {
        // Other checkouts' tests may hold the port for a moment.
        for (int tries = 0; server == null; tries++) {
            try {
                server = new BackendServer(folder.getRoot(), 8765);
            } catch (BindException e) {
                if (tries == 100) {
                    throw e;
                }
                Thread.sleep(300);
            }
        }
        requests = new RequestValidator(DownloadManager.getInstance(app), new Session(), app.getConfiguration(),
                new DigiContentCache(app), new JsonConfig(), worker);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Writes a data file that the backend serves at /path (path.json for JSON). */
    protected void write(String path, String content) throws IOException {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    protected void event(String event) {
        events.add(Looper.myLooper() == Looper.getMainLooper() ? event : "off main: " + event);
    }

    /** Runs the worker's queue to its end, then the main looper's. */
    protected void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        worker.execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
    }
}
