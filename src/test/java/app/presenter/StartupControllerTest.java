/*
 * Robolectric tests of StartupController with a backend on port 8765 whose configuration sets the
 * newsstand search URL to "remote". They cover the splash flow into the home, the cases where the
 * account refresh is skipped, the archive update on configuration broadcasts, and the guard on
 * restarting the splash. Saved configurations are put in the "Ralsavia" preferences before an
 * AppConfiguration is built from them. The worker is drained with Work.finish so that background
 * steps complete before asserting.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.Launcher;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSplashScreenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.Work;
import app.config.AppConfiguration;
import app.feed.PublicationLoadStatus;
import backend.Backend;
import core.AppContext;
import device.DeviceInfo;
import errors.ErrorBundle;
import repository.IssueRepository;

@RunWith(RobolectricTestRunner.class)
public class StartupControllerTest {

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();

    @Rule
    public final Backend backend = new Backend(Sample.data("configuration.json", "{\"newsstand\":{\"searchUrl\":\"remote\"}}"), 8765);

    @Test
    public void theSplashLoadsTheConfigurationRefreshesTheAccountAndOpensTheHome() throws Exception {
        Sample.signIn(app, "reader", "reader-password");
        Activity front = Launcher.launch();
        Work.finish(app.getWorker());

        // The launch ends on the home. The search URL shows that the backend configuration was
        // loaded, and the profile email shows that the account was refreshed.
        assertTrue(front instanceof PPNativeHomeActivity);
        assertEquals("remote", app.getConfiguration().getSearchUrl());
        assertEquals("reader@example.com", AppContext.getInstance().getUserProfile().getEmail());
    }

    @Test
    public void theAccountIsNotRefreshedInThePreviewerNorWithoutASignInKind() throws Exception {
        Sample.signIn(app, "reader", "reader-password");
        // The profile is cleared so that any refresh would set it again and fail the null check.
        AppContext.getInstance().setUserProfile(null);
        // One configuration marks the app previewer. The other turns in-app purchase off, enables
        // no login types and leaves the client id empty. Neither may refresh the account.
        String[] saved = {"{\"platform\":{\"isAppPreviewer\":true}}",
                "{\"billing\":{\"inappPurchase\":{\"enabled\":false},\"appAccountLogin\":{\"enabledTypes\":[]}},\"oauth\":{\"clientIdAndroid\":\"\"}}"};
        for (String configuration : saved) {
            app.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE).edit()
                    .putString("SPConfiguration.savedConfiguration", configuration).apply();
            AppConfiguration settings = new AppConfiguration(app, DeviceInfo.LayoutConfig.DISPLAY_PHONE);
            new StartupController(app, settings, app.getNavigator()).loadConfig(Robolectric.setupActivity(Activity.class));
            Work.finish(app.getWorker());
            Work.finish(app.getWorker());
            assertNull(AppContext.getInstance().getUserProfile());
        }
    }

    @Test
    public void aConfigurationUpdateBringsTheArchiveUpToDateOnce() throws Exception {
        List<String> told = new ArrayList<>();
        app.getIssueStore().subscribeIssues(new IssueRepository.IssueCallback() {
            @Override
            public void onError(ErrorBundle errorBundle) {
                told.add("error");
            }

            @Override
            public void onIssueChanged(PublicationLoadStatus status) {
                told.add("changed");
            }

            @Override
            public void onIssueRefreshed(PublicationLoadStatus status) {
                told.add("refreshed");
            }
        });
        Launcher.launch();
        // Two configuration broadcasts yield a single "changed" callback. The
        // ARCHIVED_ISSUES_UPDATED flag in the splash's preferences records that the update was
        // done.
        for (int i = 0; i < 2; i++) {
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("SPApplication.configurationUpdated"));
            ShadowLooper.idleMainLooper();
            Work.finish(app.getWorker());
        }

        assertEquals(List.of("changed"), told);
        assertTrue(app.getSharedPreferences(SPSplashScreenActivity.class.getName(), Context.MODE_PRIVATE)
                .getBoolean("ARCHIVED_ISSUES_UPDATED", false));
    }

    @Test
    public void theSplashIsRelaunchedOnlyWhenReadyAndOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after going offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        StartupController startup = new StartupController(app, app.getConfiguration(), app.getNavigator());
        // Before markReady, no restart happens.
        startup.restartIfReady(app);
        assertNull(shadowOf(app).getNextStartedActivity());

        startup.markReady();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Ready but offline still starts nothing.
        startup.restartIfReady(app);
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Ready and online starts the splash with NEW_TASK and CLEAR_TOP. A further call starts
        // nothing, so each markReady allows one restart.
        startup.restartIfReady(app);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SPSplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, splash.getFlags());
        startup.restartIfReady(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
