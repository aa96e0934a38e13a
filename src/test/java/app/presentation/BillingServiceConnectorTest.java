package app.presentation;

import static app.billing.BillingStandIn.await;
import static app.billing.BillingStandIn.purchase;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.config.ThemeColorResolver;
import backend.Backend;

import com.android.billingclient.api.BillingClient;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.Launcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A screen's connector to the billing service, as the graph fills it: it redeems SKUs and tells each result once. */
@RunWith(RobolectricTestRunner.class)
public class BillingServiceConnectorTest {

    @Rule
    public final Backend backend = new Backend(new File("stubs/backend-data"), 8765);

    @Test
    public void aRedeemedSkuIsToastedAndToldToTheListenerOncePerRedeem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BillingClient.reset();
        BillingClient.addPurchase(purchase("issue-1", "t1", ""));
        Launcher.bindServices();
        List<String> told = new ArrayList<>();
        BillingServiceConnector connector = new BillingServiceConnector();
        connector.attach(app, new BillingServiceConnector.ConnectorListener() {
            @Override
            public void onTransactionSucceeded() {
                told.add("succeeded " + ShadowToast.getTextOfLatestToast());
            }

            @Override
            public void onTransactionFailed() {
                told.add("failed " + ShadowToast.getTextOfLatestToast());
            }
        });

        // Asked before the service is bound: redeemed once it connects.
        connector.redeemSku("issue-1");
        await(() -> told.size() == 1);
        connector.redeemSku("issue-2");
        await(() -> told.size() >= 2);
        // The toast's text is the format that the theme resolver's id names, with the number of transactions.
        assertEquals(List.of("succeeded " + String.format(app.getString(new ThemeColorResolver().getTextPrimaryColor(app)), 1),
                "failed " + app.getString(R.string.sp_something_wrong)), told);
        assertEquals("t1", backend.server().recorded("transactions").get(0).getString("purchaseToken"));
        connector.release();
    }
}
