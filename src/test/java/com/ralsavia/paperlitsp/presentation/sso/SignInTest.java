/*
 * Drives the sign-in form of SPSignInActivity against the Backend rule serving stubs/backend-data
 * on port 8765. setUp resets the BillingClient and GoogleSignIn fakes, registers
 * BillingSPService's binder and then builds the screen. Each test types into fields and clicks,
 * then finishes the app worker's queued work before reading the results: requests the backend
 * recorded, preferences, the DownloadManager session, account-change broadcasts and view
 * visibility.
 */
package com.ralsavia.paperlitsp.presentation.sso;

import static app.billing.BillingStandIn.await;
import static app.billing.BillingStandIn.broadcasts;
import static app.billing.BillingStandIn.purchase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSignInActivity;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.Work;
import app.feed.DownloadManager;
import backend.Backend;
import core.AppContext;

/** Sign-in from its screen (SPSignInActivity's SSOLoginFragment), against the backend stand-in's users. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public final Backend backend = new Backend(new File("stubs/backend-data"), 8765);

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    private SPSignInActivity screen;

    @Before
    public void setUp() {
        // Resets both fakes so purchases or accounts from earlier tests do not leak in.
        BillingClient.reset();
        GoogleSignIn.reset();
        BillingSPService billing = Robolectric.buildService(BillingSPService.class).create().get();
        // Registered before the screen is built, so a bind during its setup receives this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BillingSPService.class), billing.onBind(null));
        screen = Robolectric.buildActivity(SPSignInActivity.class).setup().get();
    }

    private void type(int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    private String message() {
        return ((TextView) screen.findViewById(R.id.sso_message)).getText().toString();
    }

    private DownloadManager.SessionData session() {
        return DownloadManager.getInstance(app).readSessionData();
    }

    @Test
    public void theFormSignsInSavesTheUserSyncsTheStoresPurchasesAndTellsTheApp() throws Exception {
        // Sign-in should send this purchase's token, t1, to the backend.
        BillingClient.addPurchase(purchase("issue-1", "t1", ""));
        List<Intent> changes = broadcasts("SSOLoginPresenter.accountChange");
        type(R.id.sso_username, "reader");
        type(R.id.sso_password, "reader-password");
        screen.findViewById(R.id.sso_login).performClick();
        Work.finish(app.getWorker());
        // Polls until the backend has recorded a transaction, since finishing the worker alone is
        // not relied on for the purchase sync.
        await(() -> !backend.server().recorded("transactions").isEmpty());

        assertEquals("t1", backend.server().recorded("transactions").get(0).getString("purchaseToken"));
        // The backend's data gives user reader the id "1", and that id must appear both in the
        // analytics preferences and in the saved session.
        assertEquals("1", app.getSharedPreferences("PPAnalytics.preferences", 0).getString("sso_user_id", null));
        assertEquals("1", session().getUserId());
        assertTrue(!changes.isEmpty());
        // After success the progress is hidden and the retry view is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.sso_progress).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sso_retry).getVisibility());
    }

    @Test
    public void wrongCredentialsAreShownOnTheScreenAndNobodyIsSignedIn() throws Exception {
        List<Intent> changes = broadcasts("SSOLoginPresenter.accountChange");
        type(R.id.sso_username, "reader");
        type(R.id.sso_password, "wrong");
        screen.findViewById(R.id.sso_login).performClick();
        Work.finish(app.getWorker());

        // The backend's rejection text appears after the screen's own prefix.
        assertEquals("Unable to load data: Wrong username or password", message());
        assertEquals(View.GONE, screen.findViewById(R.id.sso_retry).getVisibility());
        // A null session means nothing was saved.
        assertNull(session());
        assertTrue(changes.isEmpty());
    }

    @Test
    public void aOneTimeCodeOrGooglesSignInStartsTheSession() throws Exception {
        type(R.id.sso_code, "reader-code");
        screen.findViewById(R.id.sso_code_login).performClick();
        Work.finish(app.getWorker());
        assertEquals("1", session().getUserId());
        // Clearing the session makes the Google path below create it anew.
        DownloadManager.getInstance(app).clearSessionData();

        screen.findViewById(R.id.sso_google).performClick();
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
        // RESULT_CANCELED with an empty intent; the screen shows a message beginning 12501 and
        // starts no session.
        shadowOf(screen).receiveResult(signIn, 0, new Intent());
        assertTrue(message().startsWith("12501"));

        GoogleSignIn.signInAs("reader@example.com", "reader-code");
        screen.findViewById(R.id.sso_google).performClick();
        // RESULT_OK this time, for the account that signInAs set up.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, -1, new Intent());
        // Google's code, then its access token, then the account's refresh: each queues the next.
        for (int step = 0; step < 3; step++) {
            Work.finish(app.getWorker());
        }
        assertEquals("1", session().getUserId());
        assertEquals("reader@example.com", AppContext.getInstance().getUserProfile().getEmail());
    }
}
