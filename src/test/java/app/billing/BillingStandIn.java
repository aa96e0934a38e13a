/*
 * Static helpers with no state of their own, which the billing, analytics and other tests import.
 */
package app.billing;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.robolectric.RuntimeEnvironment;

/** What the billing tests share: purchases and products for the store stand-in, waiting, and the app's broadcasts. */
public final class BillingStandIn {

    /**
     * The single product issue-1: 1,99 € shown, 1990000 micros, EUR.
     */
    public static final String ISSUE = "{\"productId\":\"issue-1\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":"
            + "{\"formattedPrice\":\"1,99 €\",\"priceAmountMicros\":1990000,\"priceCurrencyCode\":\"EUR\"}}";

    private BillingStandIn() {
    }

    public static Purchase purchase(String productId, String token, String more) throws JSONException {
        // more is spliced in right after the token, so it must be empty or begin with a comma
        // followed by JSON members, e.g. ",\"orderId\":\"o1\"". The signature is always
        // "signature".
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + token + "\"" + more + "}", "signature");
    }

    /** Runs the main looper until the condition holds; fails after 5 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // The looper is idled before each check so that main-thread callbacks posted by other
            // threads run. The condition is tested before the deadline, so a condition that holds
            // at the deadline still passes.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            // The short sleep lets background threads progress between checks.
            Thread.sleep(10);
        }
    }

    /** The local broadcasts of an action, in the order they came. */
    public static List<Intent> broadcasts(String action) {
        List<Intent> received = new ArrayList<>();
        // The receiver is registered on the application's LocalBroadcastManager and never
        // unregistered; the returned list fills as broadcasts are delivered.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }
}
