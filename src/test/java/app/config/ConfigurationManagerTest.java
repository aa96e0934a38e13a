/*
 * Checks that a configuration update run fetches settings from a local test backend, applies them
 * to the app's shared configuration, saves them and sends one local broadcast. It also checks that
 * when the backend is down the bundled settings remain and the broadcast is still sent once. Each
 * test builds a manager around the app's configuration and one JobExecutor, registers a receiver
 * that records broadcast actions, starts the check, and calls Work.finish on that executor before
 * asserting.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.SPApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import api.RemoteApi;
import api.RequestValidator;
import app.Work;
import app.feed.DownloadManager;
import backend.Backend;
import core.JsonConfig;
import device.DeviceInfo;
import executor.JobExecutor;
import executor.UIThread;
import feed.Session;
import network.DigiContentCache;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationManagerTest {

    /**
     * Writes the given JSON as configuration.json into a new temporary folder for the Backend rule
     * to serve. IOException is rethrown unchecked because this runs from a field initializer,
     * which cannot throw checked exceptions.
     */
    private static File data(String configuration) {
        try {
            File folder = Files.createTempDirectory("backend").toFile();
            Files.write(new File(folder, "configuration.json").toPath(), configuration.getBytes(StandardCharsets.UTF_8));
            return folder;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The rule serves a searchUrl of "remote" on port 8765, so a successful update changes the
     * search URL away from its bundled value.
     */
    @Rule
    public final Backend backend = new Backend(data("{\"newsstand\":{\"searchUrl\":\"remote\"}}"), 8765);

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    private final AppConfiguration config = app.getConfiguration();
    /**
     * The same executor goes to the request validator and to the manager, and it is the one passed
     * to Work.finish before the asserts.
     */
    private final JobExecutor worker = new JobExecutor();
    private final List<String> broadcasts = new ArrayList<>();

    /**
     * Each call builds a new manager from suppliers, two of which return null. The configuration
     * it updates is the shared one held in the config field.
     */
    private ConfigurationManager manager() {
        RequestValidator requests = new RequestValidator(DownloadManager.getInstance(app), new Session(), config,
                new DigiContentCache(app), JsonConfig.getInstance(), worker);
        UIThread mainThread = new UIThread();
        return ConfigurationManagerFactory.create(() -> config, () -> new RemoteApi(requests), () -> null,
                () -> worker, () -> mainThread, () -> null).get();
    }

    /**
     * The receiver only appends the action name, so the list's size counts how many matching
     * broadcasts arrived.
     */
    private void listen(String action) {
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter(action));
    }

    @Test
    public void remoteConfigurationIsAppliedSavedAndAnnounced() throws Exception {
        listen("SPApplication.configurationLoaded");
        manager().checkForConfigurationUpdates(app, true);
        Work.finish(worker);

        assertEquals("remote", config.getSearchUrl());
        assertEquals(1, broadcasts.size());
        // A new AppConfiguration read from the app shows the remote value as well, so the update
        // was stored and not only held in memory.
        assertEquals("remote", new AppConfiguration(app, DeviceInfo.LayoutConfig.DISPLAY_PHONE).getSearchUrl());
    }

    @Test
    public void withoutTheBackendTheBundledSettingsStayAndTheStartGoesOn() throws Exception {
        // With the server stopped the fetch cannot succeed. The expected URL is the bundled one,
        // which points at the same local address, and exactly one broadcast must still arrive.
        backend.server().stop();
        listen("SPApplication.configurationLoaded");
        manager().checkForConfigurationUpdates(app, true);
        Work.finish(worker);

        assertEquals("http://127.0.0.1:8765/search", config.getSearchUrl());
        assertEquals(1, broadcasts.size());
    }
}
