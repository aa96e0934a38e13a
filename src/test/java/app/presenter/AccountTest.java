package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.presentation.view.component.NavigationHandler;
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPDialog;
import com.ralsavia.reader.activity.BrowserActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import account.AccountDeleter;
import account.SessionManager;
import api.RemoteReaderApi;
import app.feed.DownloadManager;
import app.issue.BackendTest;
import app.issue.RequestInteractor;
import app.presentation.ActivityView;
import app.presentation.RefreshableView;
import contactform.ContactFormModel;
import logging.AnalyticsLogger;
import tracking.Analytics;

/** Logout and account deletion, the in-app browser's broadcast, the custom session and the contact form. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendTest {

    private Activity activity;
    private SsoLoginPresenter presenter;
    private PPDialog dialog;

    /** A screen that records what it is told, marked when not on the main thread. */
    private class Screen implements ActivityView, RefreshableView {
        public void showProgress() {
        }

        public void dismissProgress() {
        }

        public void showMessage(String message) {
            event("message " + message);
        }

        public void showError(String error) {
            event("error " + error);
        }

        public void refresh() {
            event("refreshed");
        }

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
        presenter = new SsoLoginPresenter(app, app.getApi(), worker, main, app.getConfiguration(), app.getNavigator(),
                new AnalyticsLogger(), null, new Analytics(), new NavigationHandler(),
                new SessionManager(app.getApi(), worker, main), new AccountDeleter(app.getApi(), worker, main));
        dialog = new PPDialog(activity);
    }

    private void signIn() throws Exception {
        SessionLoginHandler handler = new SessionLoginHandler(app, app.getApi(), worker, main);
        handler.setActivity(new Screen());
        handler.login("reader", "reader-password", null);
        drain();
    }

    private String result() {
        return ((TextView) dialog.findViewById(R.id.pp_dialog_text)).getText().toString();
    }

    private DownloadManager.SessionData session() {
        return DownloadManager.getInstance(app).readSessionData();
    }

    @Test
    public void aSignedInUserSignsOutThenDeletesTheAccount() throws Exception {
        signIn();
        presenter.logout(dialog);
        drain();
        assertEquals(activity.getString(R.string.sp_logout_result_success), result());
        assertNull(session());

        signIn();
        String token = session().getSsoSessionToken();
        presenter.deleteAccount(dialog);
        drain();
        drain();
        assertEquals(activity.getString(R.string.sp_delete_account_result_success), result());
        assertEquals(token, server.recorded("account/delete").get(0).getString("token"));
        assertNull(session());
    }

    @Test
    public void noAccountIsDeletedWithoutASession() throws Exception {
        presenter.deleteAccount(dialog);
        drain();
        assertEquals(activity.getString(R.string.sp_delete_account_result_error), result());
        assertEquals(List.of(), server.recorded("account/delete"));
    }

    @Test
    public void aBrowserBroadcastOpensItsUrlInTheInAppBrowser() {
        presenter.openUrlInBrowser(activity, "http://127.0.0.1:8765/about.html");
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("header", opened.getStringExtra("ppbt"));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, opened).setup().get();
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
        handler.logout(() -> event("logged out"));
        drain();
        assertEquals(List.of("error Unable to load data: Wrong username or password", "message Custom session started",
                "off main: logged out"), events);
        assertNull(session());
    }

    @Test
    public void aContactFormListsItsMissingFieldsOrReachesTheBackend() throws Exception {
        ContactFormPresenter contact = new ContactFormPresenter(new RequestInteractor(worker, main, new RemoteReaderApi(requests)), new Analytics());
        ContactFormModel form = new ContactFormModel();
        contact.bind(new Screen(), form);
        form.getEmail().setValue("a@example.com");
        form.getSubject().setValue("Hello");
        contact.submit();
        form.getName().setValue("Ann");
        form.getText().setValue("A question");
        form.getPrivacyAccepted().setValue(false);
        contact.submit();
        form.getPrivacyAccepted().setValue(true);
        contact.submit();
        drain();

        String required = activity.getString(R.string.sp_fields_required) + " ";
        assertEquals(List.of("message " + required + "\n" + activity.getString(R.string.sp_name) + "\n" + activity.getString(R.string.sp_text)
                        + "\n" + activity.getString(R.string.sp_read_privacy_policy),
                "message " + required + "\n" + activity.getString(R.string.sp_read_privacy_policy), "refreshed"), events);
        JSONObject sent = server.recorded("contact").get(0);
        assertEquals("a@example.com Ann Hello A question true", sent.getString("email") + " " + sent.getString("name") + " "
                + sent.getString("subject") + " " + sent.getString("text") + " " + sent.getBoolean("privacyAccepted"));
    }
}
