/*
 * Robolectric tests of BillingSPService and its BillingCore, covering price lookup with caching
 * and purchase registration. Before each test, BillingClient is reset to offer only ISSUE (issue-1
 * at 1,99 €), a BackendServer on port 8765 serves stubs/backend-data, and the service is created.
 * Price callbacks append to answers in arrival order. Purchases are checked through the backend's
 * recorded "transactions", the acknowledged flag on each Purchase, and the local broadcasts of
 * transaction updates.
 */
package app.billing;

import static app.billing.BillingStandIn.ISSUE;
import static app.billing.BillingStandIn.await;
import static app.billing.BillingStandIn.broadcasts;
import static app.billing.BillingStandIn.purchase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ralsavia.billing.Price;
import com.ralsavia.billing.services.BillingSPService;

import executor.JobExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class BillingCoreTest {

    private BackendServer backend;
    private ServiceController<BillingSPService> controller;
    private BillingSPService service;
    /**
     * Holds a Price per successful lookup and the string "error" per failure, so answers.get(i) is
     * the i-th callback.
     */
    private final List<Object> answers = new ArrayList<>();
    private final PriceCallback callback = new PriceCallback() {
        @Override
        public void onPriceFetched(String storeProductId, Price price) {
            answers.add(price);
        }

        @Override
        public void onError() {
            answers.add("error");
        }
    };

    @Before
    public void setUp() throws Exception {
        BillingClient.reset();
        BillingClient.setProducts(ISSUE);
        backend = new BackendServer(new File("stubs/backend-data"), 8765);
        controller = Robolectric.buildService(BillingSPService.class).create();
        service = controller.get();
        // Runs whatever the service's creation posted to the main looper before any test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // The field is still null if setUp failed before the server was built.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void aPriceComesFromTheStoreOnceThenFromTheCache() throws Exception {
        service.fetchPrice("issue-1", null, BillingClient.ProductType.INAPP, callback);
        // Read right after the call with no looper idling, so this first lookup answers before
        // fetchPrice returns.
        Price price = (Price) answers.get(0);
        assertEquals("1,99 €", price.getDisplayPrice());
        assertEquals(1990000L, price.getValue());

        // With no products left in the client, the next answer for issue-1 can only come from the
        // cache. assertSame shows that it is the very same Price object; issue-2 was never cached,
        // so it gets "error".
        BillingClient.setProducts();
        service.fetchPrice("issue-1", null, BillingClient.ProductType.INAPP, callback);
        assertSame(price, answers.get(1));
        service.fetchPrice("issue-2", null, BillingClient.ProductType.INAPP, callback);
        assertEquals("error", answers.get(2));
    }

    @Test
    public void aPriceAskedBeforeTheConnectionIsReadyIsLookedUpOnceSetupSucceeds() {
        // A fresh core whose registrar's lookup returns null. Its price request arrives before the
        // connection is ready, so nothing is answered until the main looper runs the setup.
        BillingCore core = new BillingCore(service, new TransactionRegistrar(data -> null, new JobExecutor()));
        core.requestPrice("issue-1", null, null, BillingClient.ProductType.INAPP, callback);
        assertTrue(answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1,99 €", ((Price) answers.get(0)).getDisplayPrice());
    }

    @Test
    public void aPurchaseOfTheProductInItsFlowIsRegisteredWithTheBackendThenAcknowledged() throws Exception {
        // The receiver is registered before the purchase so that the first broadcast is captured.
        List<Intent> updates = broadcasts("BillingService.transactionsUpdated");
        service.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        service.purchase("issue-1", "variant-a", BillingClient.ProductType.INAPP);
        await(() -> updates.size() == 1);
        // Starting the purchase flow alone yields one update, with a false transactionResult.
        assertFalse(updates.get(0).getBooleanExtra("BillingService.transactionResult", true));

        // The issue-2 purchase is not the flow's product; the asserts below show it is neither
        // registered nor acknowledged.
        Purchase other = purchase("issue-2", "t0", "");
        Purchase paid = purchase("issue-1", "t1", ",\"orderId\":\"o1\"");
        BillingClient.addPurchase(other);
        BillingClient.addPurchase(paid);
        await(paid::isAcknowledged);
        List<JSONObject> registered = backend.recorded("transactions");
        assertEquals(1, registered.size());
        // The variant comes from the purchase call. Price (1990000 micros) and currency come from
        // the ISSUE product; orderId comes from the purchase JSON.
        assertEquals("{\"productId\":\"issue-1\",\"purchaseToken\":\"t1\",\"orderId\":\"o1\",\"productType\":\"inapp\","
                + "\"variant\":\"variant-a\",\"price\":1990000,\"currency\":\"EUR\"}", registered.get(0).toString());
        await(() -> updates.size() == 2);
        // After registration and acknowledgement, a second update carries a true result.
        assertTrue(updates.get(1).getBooleanExtra("BillingService.transactionResult", false));
        assertFalse(other.isAcknowledged());
    }

    @Test
    public void onlyPaidPurchasesNotYetAcknowledgedAreRegistered() throws Exception {
        service.purchase("issue-1", null, BillingClient.ProductType.INAPP);
        // One purchase is already acknowledged and one has purchaseState 4. Only the third, with
        // the default state, is expected to be registered.
        BillingClient.addPurchase(purchase("issue-1", "acknowledged", ",\"acknowledged\":true"));
        BillingClient.addPurchase(purchase("issue-1", "pending", ",\"purchaseState\":4"));
        Purchase paid = purchase("issue-1", "paid", "");
        BillingClient.addPurchase(paid);
        await(paid::isAcknowledged);
        assertEquals(1, backend.recorded("transactions").size());
        assertEquals("paid", backend.recorded("transactions").get(0).getString("purchaseToken"));
    }

    @Test
    public void onceTheServiceIsDestroyedAPurchaseUpdateRegistersNothing() throws Exception {
        service.purchase("issue-1", null, BillingClient.ProductType.INAPP);
        controller.destroy();
        Purchase paid = purchase("issue-1", "t1", "");
        BillingClient.addPurchase(paid);
        // The sleep and the looper idle give any queued work the chance to run, so the empty
        // result shows that the destroyed service handled the update by doing nothing.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.recorded("transactions").isEmpty());
        assertFalse(paid.isAcknowledged());
    }
}
