package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import api.RemoteApi;
import api.RequestValidator;
import app.Work;
import app.config.AppConfiguration;
import app.config.ConfigurationManager;
import app.config.ReaderConfigFactory;
import app.feed.DownloadManager;
import backend.Backend;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.service.firebase.FirebaseService;
import com.ralsavia.reader.view.PPTextView;
import core.JsonConfig;
import executor.JobExecutor;
import executor.UIThread;
import feed.Session;
import network.DigiContentCache;
import theme.ThemeColorProvider;

@RunWith(RobolectricTestRunner.class)
public class LiveConfigurationTest {

    private static final String UPDATE = "{\"ui\":{\"key_primary_background_color_1\":\"#FF0000\"},"
            + "\"strings\":{\"pp_main_language\":{\"FilmTv\":\"Cinema\"}},\"newsstand\":{}}";

    private static File data() {
        try {
            File folder = Files.createTempDirectory("backend").toFile();
            Files.write(new File(folder, "configuration.json").toPath(), UPDATE.getBytes(StandardCharsets.UTF_8));
            return folder;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Rule
    public final Backend backend = new Backend(data(), 8765);

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    private final AppConfiguration config = app.getConfiguration();
    private final JobExecutor worker = new JobExecutor();
    private final LocalizedViewBinder binder = new LocalizedViewBinder(app);

    private ConfigurationManager manager() {
        RequestValidator requests = new RequestValidator(DownloadManager.getInstance(app), new Session(), config,
                new DigiContentCache(app), JsonConfig.getInstance(), worker);
        UIThread mainThread = new UIThread();
        return ReaderConfigFactory.create(() -> config, () -> new RemoteApi(requests), () -> null,
                () -> worker, () -> mainThread, () -> binder).get();
    }

    private static View coloured(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        return view;
    }

    @Test
    public void aLiveUpdateRecoloursTheViewsBoundToItsKeysAndIsAnnounced() throws Exception {
        View panel = coloured(app, Color.WHITE);
        binder.bindAccessory(R.string.key_primary_background_color_1, panel);
        List<String> updates = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.add(intent.getAction());
            }
        }, new IntentFilter("SPApplication.configurationUpdated"));
        app.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE).edit()
                .putString("FirebaseService.firebaseUrl", "http://127.0.0.1:8765/configuration?project={projectId}").apply();

        manager().checkForConfigurationUpdates(app, false);
        Work.finish(worker);
        assertEquals(Color.WHITE, ((ColorDrawable) panel.getBackground()).getColor());
        Robolectric.buildService(FirebaseService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        for (int i = 0; i < 200 && updates.isEmpty(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, updates.size());
        assertEquals(Color.RED, ((ColorDrawable) panel.getBackground()).getColor());
    }

    @Test
    public void bindingsTakeTheStoredValuesAtOnceAndAreDroppedWithTheirViews() {
        binder.setLabel(UPDATE);
        View panel = coloured(app, Color.WHITE);
        binder.bindAccessory(R.string.key_primary_background_color_1, panel);
        PPTextView title = new PPTextView(app, null);
        binder.bindSecondaryText(R.string.app_name, title);
        assertEquals(Color.RED, ((ColorDrawable) panel.getBackground()).getColor());
        assertEquals("Cinema", title.getText().toString());

        FrameLayout screen = new FrameLayout(app);
        View child = coloured(app, Color.WHITE);
        screen.addView(child);
        binder.bindAccessory(R.string.key_primary_background_color_1, child);
        binder.highlightView(screen);
        binder.setLabel("not JSON");
        binder.onDataChanged(Collections.singletonMap("key_primary_background_color_1", "#00FF00"));
        assertEquals(Color.GREEN, ((ColorDrawable) panel.getBackground()).getColor());
        assertEquals(Color.RED, ((ColorDrawable) child.getBackground()).getColor());
    }

    @Test
    public void themeColoursTellTheirListenersAndNamesResolveToTheirStrings() {
        ThemeColorManager colours = new ThemeColorManager(app);
        assertEquals(app.getColor(R.color.primary_tint_color_1), colours.getTintColor());
        List<Integer> told = new ArrayList<>();
        colours.addListener(new ThemeColorProvider.Listener() {
            @Override
            public void onTintColorChanged(int tintColor) {
                told.add(tintColor);
            }

            @Override
            public void onBackgroundColorChanged(int backgroundColor) {
                told.add(backgroundColor);
            }

            @Override
            public void onSurfaceColorChanged(int surfaceColor) {
                told.add(surfaceColor);
            }
        });
        colours.setTintColor(Color.RED);
        colours.setBackgroundColor(Color.GREEN);
        colours.setSurfaceColor(Color.BLUE);
        assertEquals(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE), told);
        assertEquals(Color.GREEN, colours.getBackgroundColorForUri(null));

        ResourceStringResolver strings = new ResourceStringResolver(app);
        assertEquals(app.getString(R.string.app_name), strings.resolve((language, name) -> name, "it", "app_name"));
        assertEquals("no_such_text", strings.resolve((language, name) -> name, "it", "no_such_text"));
    }
}
