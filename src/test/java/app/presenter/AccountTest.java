/*
 * Tests SsoLoginPresenter and SessionLoginHandler directly against the backend, using the app,
 * worker and main objects that BackendTest provides rather than the home's screens. The Screen
 * view records each callback as an event, so each test compares the ordered events list after
 * drain(). The users file holds a single user, and session() reads the session data that login and
 * logout store or clear.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.presentation.view.component.NavigationHandler;
import com.ralsavia.reader.activity.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import account.AccountDeleter;
import account.SessionManager;
import app.feed.DownloadManager;
import app.issue.BackendTest;
import app.presentation.ActivityView;
import app.presentation.LoadingView;
import logging.AnalyticsLogger;
import tracking.Analytics;

/** The in-app browser's broadcast and the custom session. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendTest {

    private Activity activity;
    private SsoLoginPresenter presenter;

    /** A screen that records what it is told, marked when not on the main thread. */
    private class Screen implements ActivityView, LoadingView {
        public void showProgress() {
            event("progress");
        }

        public void dismissProgress() {
            event("progress dismissed");
        }

        public void showRetry() {
            event("retry");
        }

        public void showMessage(String message) {
            event("message " + message);
        }

        public void showError(String error) {
            event("error " + error);
        }

        /**
         * Both accessors return the activity built in setUp.
         */
        public Context getContext() {
            return activity;
        }

        public Activity getActivity() {
            return activity;
        }
    }

    @Before
    public void setUp() throws Exception {
        write("users.json", "[{\"username\":\"reader\",\"password\":\"reader-password\",\"userId\":\"1\"}]");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every collaborator is built over the same api, worker and main, so one drain() runs all
        // of their pending work.
        presenter = new SsoLoginPresenter(app, app.getApi(), worker, main, app.getConfiguration(), app.getNavigator(),
                new AnalyticsLogger(), null, new Analytics(), new NavigationHandler(),
                new SessionManager(app.getApi(), worker, main), new AccountDeleter(app.getApi(), worker, main));
    }

    private DownloadManager.SessionData session() {
        return DownloadManager.getInstance(app).readSessionData();
    }

    @Test
    public void aBrowserBroadcastOpensItsUrlInTheInAppBrowser() {
        // The browser is opened through a broadcast, acted on only once the main looper runs.
        presenter.openUrlInBrowser(activity, "http://127.0.0.1:8765/about.html");
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        // The browser is started with the "ppbt" extra set to "header".
        assertEquals("header", opened.getStringExtra("ppbt"));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, opened).setup().get();
        // The in-app browser loads exactly the URL that was asked for into its web view.
        assertEquals("http://127.0.0.1:8765/about.html", shadowOf((WebView) browser.findViewById(R.id.browser_web_view)).getLastLoadedUrl());
    }

    @Test
    public void aCustomSessionIsReportedOnTheMainThreadAndEndsWithLogout() throws Exception {
        SessionLoginHandler handler = new SessionLoginHandler(app, app.getApi(), worker, main);
        handler.setActivity(new Screen());
        handler.login("reader", "wrong", null);
        drain();
        handler.login("reader", "reader-password", null);
        drain();
        // The logout callback runs off the main thread, as the "off main:" prefix in the expected
        // events shows.
        handler.logout(() -> event("logged out"));
        drain();
        assertEquals(List.of("error Unable to load data: Wrong username or password", "message Custom session started",
                "off main: logged out"), events);
        // Logout leaves no session data behind.
        assertNull(session());

        handler.login("reader", "reader-password", null);
        // Destroying the handler before its work runs means the pending login reports nothing: the
        // event count stays at three.
        handler.destroy();
        drain();
        assertEquals(3, events.size());
    }

    @Test
    public void aLogoutWithoutADialogEndsTheLoginScreensProgress() throws Exception {
        // Starts from a signed-in state so the logout has a session to end.
        Sample.signIn(app, "reader", "reader-password");
        presenter.setLoginScreen(new Screen());
        // With null passed, the login screen still gets progress, its dismissal and then retry, in
        // that order.
        presenter.logout(null);
        drain();
        assertEquals(List.of("progress", "progress dismissed", "retry"), events);
        assertNull(session());
    }
}
