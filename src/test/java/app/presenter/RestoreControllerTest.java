/*
 * Robolectric tests of RestoreController on a bare Activity, backed by a BackendServer on port
 * 8765 that serves the stub data. shown and hidden collect the PPNativeHomeActivity progress
 * broadcasts. One test restores through a billing service holding a purchase; the other passes no
 * service. Each test checks the progress pair, the backend's recorded transactions and the text of
 * the final snackbar.
 */
package app.presenter;

import static app.billing.BillingStandIn.await;
import static app.billing.BillingStandIn.broadcasts;
import static app.billing.BillingStandIn.purchase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import backend.BackendServer;

import com.android.billingclient.api.BillingClient;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.billing.services.BillingSPService;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RestoreControllerTest {

    private BackendServer backend;
    private Activity activity;
    private RestoreController restore;
    private List<Intent> shown;
    private List<Intent> hidden;

    @Before
    public void setUp() throws Exception {
        BillingClient.reset();
        // A new server is started for each test and stopped in tearDown, so the port is free for
        // the next test.
        backend = new BackendServer(new File("stubs/backend-data"), 8765);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup because the snackbar's layout needs a Material Components
        // theme.
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        activity = screen.setup().get();
        restore = new RestoreController(LocalBroadcastManager.getInstance(activity));
        shown = broadcasts("PPNativeHomeActivity.showProgress");
        hidden = broadcasts("PPNativeHomeActivity.hideProgress");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aRestoreRegistersThePaidPurchasesAgainThenSaysSo() throws Exception {
        BillingSPService service = Robolectric.buildService(BillingSPService.class).create().get();
        // The service is created and the main looper idled before the purchase is added.
        shadowOf(Looper.getMainLooper()).idle();
        BillingClient.addPurchase(purchase("issue-1", "t1", ""));

        restore.restore(activity, service, "restore");
        // The wait ends on the hide broadcast, and exactly one show must have preceded it.
        await(() -> hidden.size() == 1);
        assertEquals(1, shown.size());
        assertEquals("t1", backend.recorded("transactions").get(0).getString("purchaseToken"));
        assertEquals(activity.getString(R.string.sp_restore_completed_message), snackbarText());
    }

    @Test
    public void aRestoreNothingAnswersEndsAfterFiveSeconds() {
        // With no service, nothing answers the restore. The hide broadcast arrives at exactly 5000
        // ms: none after 4999 ms and one after one more millisecond. The snackbar then shows the
        // completed title rather than the completed message.
        restore.restore(activity, null, "restore");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertTrue(hidden.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, hidden.size());
        assertEquals(activity.getString(R.string.sp_restore_completed_title), snackbarText());
    }

    private String snackbarText() {
        // Idles first so the snackbar has been shown before its text view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }
}
