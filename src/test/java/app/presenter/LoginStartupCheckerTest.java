/*
 * Robolectric tests of LoginStartupChecker against a local backend on port 8765 whose users file
 * holds one current and one expired account. The checker() helper builds each checker through the
 * factory and registers a listener that appends "updated" or "expired" to the shared list told.
 * Tests then wait on, or compare, that list. setUp resets the billing client, adds a single
 * purchase with token t1 and binds the services. A test can then look in the backend's recorded
 * "transactions" to see whether that token was sent.
 */
package app.presenter;

import static app.billing.BillingStandIn.await;
import static app.billing.BillingStandIn.purchase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.ralsavia.paperlitsp.Launcher;
import com.ralsavia.paperlitsp.SPApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.feed.AccountListener;
import app.feed.DownloadManager;
import app.tracking.Analytics;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginStartupCheckerTest {

    /**
     * "reader" has no expiry fields, while "lapsed" carries a past expirationDate and expired
     * true. Only the second should send the purchase token.
     */
    private static final String USERS = "[{\"username\":\"reader\",\"password\":\"reader-password\",\"userId\":\"1\"},"
            + "{\"username\":\"lapsed\",\"password\":\"lapsed-password\",\"userId\":\"2\","
            + "\"expirationDate\":\"2000-01-01 00:00:00\",\"expired\":true}]";

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    /**
     * The list is shared by every checker a test builds, so the expected sizes count callbacks
     * from earlier checkers too.
     */
    private final List<String> told = new ArrayList<>();

    @Rule
    public final Backend backend = new Backend(Sample.data("users.json", USERS), 8765);

    @Before
    public void setUp() throws Exception {
        // The reset comes before addPurchase, so t1 is the purchase in play for every test.
        BillingClient.reset();
        BillingClient.addPurchase(purchase("issue-1", "t1", ""));
        Launcher.bindServices();
    }

    @Test
    public void onlyAnExpiredAccountIsLoggedInToBillingAndEveryCheckIsReported() throws Exception {
        Sample.signIn(app, "reader", "reader-password");
        LoginStartupChecker current = checker();
        // The first check, for the current account, also ends with onAccountExpired. That is why
        // told later holds two "expired" entries rather than one.
        assertTrue(current.isLoggedIn());
        current.start();
        await(() -> told.size() == 1);
        // The current account leaves the transactions record empty, so the t1 token is only sent
        // for the expired account.
        assertTrue(backend.server().recorded("transactions").isEmpty());
        // The first checker is destroyed before the second sign-in, and the next wait expects
        // exactly one more callback.
        current.destroy();

        Sample.signIn(app, "lapsed", "lapsed-password");
        LoginStartupChecker lapsed = checker();
        assertFalse(lapsed.isLoggedIn());
        lapsed.start();
        await(() -> told.size() == 2);
        assertEquals(List.of("expired", "expired"), told);
        assertEquals("t1", backend.server().recorded("transactions").get(0).getString("purchaseToken"));
        // The expired account's userId "2" ends up stored under sso_user_id in the analytics
        // preferences.
        assertEquals("2", app.getSharedPreferences("PPAnalytics.preferences", Context.MODE_PRIVATE).getString("sso_user_id", null));
    }

    @Test
    public void withoutAnAccountTheDeviceIsRestoredAndOfflineTheCheckEndsAtOnce() throws Exception {
        // With nobody signed in, the check asks the backend to restore the device's purchases, and
        // the request names the system as "Android".
        checker().start();
        await(() -> told.size() == 1);
        assertEquals("Android", backend.server().recorded("transactions/restore").get(0).getString("systemName"));

        // Removing the active network makes the second check end without a request. Only the main
        // looper is idled, the restore count stays at 1, and told still gains a second "expired".
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        checker().start();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("expired", "expired"), told);
        assertEquals(1, backend.server().recorded("transactions/restore").size());
    }

    @Test
    public void theListenerIsToldWhenTheAccountSignsInOrOut() {
        // The checker is built before the sign-in so that its listener is already registered for
        // the account events that follow.
        checker();
        Sample.signIn(app, "reader", "reader-password");
        ShadowLooper.idleMainLooper();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("AppAccountList.updateAppAccount"));
        ShadowLooper.idleMainLooper();
        // After the sign-in and the "AppAccountList.updateAppAccount" broadcast, the listener has
        // heard exactly one update. Logging out adds a second one.
        assertEquals(List.of("updated"), told);

        app.getApi().logout();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("updated", "updated"), told);
    }

    private LoginStartupChecker checker() {
        // The factory takes a supplier for each dependency, and get() yields a new checker wired
        // to the running application.
        LoginStartupChecker checker = LoginStartupCheckerFactory.create(() -> app, () -> DownloadManager.getInstance(app),
                app::getApi, () -> new Analytics(app), app::getWorker, app::getMainThread).get();
        checker.registerListener(new AccountListener() {
            @Override
            public void onAccountUpdated() {
                told.add("updated");
            }

            @Override
            public void onAccountExpired() {
                told.add("expired");
            }
        });
        return checker;
    }
}
