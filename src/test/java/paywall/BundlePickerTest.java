/*
 * Runs the paywall's BundlesElement inside a Robolectric activity, with the billing client seeded
 * to know one priced product, filmtv.monthly. picker opens the paywall through the navigator's
 * subscriptions entry and waits until its spinner is gone, so the assertions see a settled list.
 * The first test writes bundles.json before opening the picker; the second writes none and expects
 * the empty-state text.
 */
package paywall;

import static app.billing.BillingStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.Launcher;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.issue.BackendTest;

/** The paywall's bundle picker: the backend's bundles, priced by the billing service, those with a price shown, a tap marking one. */
@RunWith(RobolectricTestRunner.class)
public class BundlePickerTest extends BackendTest {

    @Before
    public void setUp() throws Exception {
        // reset drops billing state left by earlier tests before this test's product is
        // registered; its formatted price is what the row is expected to show.
        BillingClient.reset();
        BillingClient.setProducts("{\"productId\":\"filmtv.monthly\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":"
                + "{\"formattedPrice\":\"4,99 €\",\"priceAmountMicros\":4990000,\"priceCurrencyCode\":\"EUR\"}}");
        Launcher.bindServices();
    }

    /** The picker of the paywall that the menu's subscriptions entry opens, once the bundles' prices have answered. */
    private BundlesElement picker() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        app.getNavigator().navigateToSubscriptions(activity);
        // Idling the main looper lets the dialog transaction commit, so the fragment can be found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        PaywallDialogFragment paywall = (PaywallDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("paywall");
        // The bundles picker is expected to be the paywall's first section.
        BundlesElement picker = (BundlesElement) paywall.getSections().get(0);
        // The spinner being hidden marks that the prices have answered; await polls until it is.
        await(() -> picker.findViewById(R.id.spinner).getVisibility() == View.GONE);
        return picker;
    }

    @Test
    public void theBundlesWithAPriceAreShownAndATapMarksOne() throws Exception {
        write("bundles.json", "{\"items\":[{\"name\":\"Monthly\",\"sku\":\"filmtv.monthly\",\"payload\":\"m\"},"
                + "{\"name\":\"Yearly\",\"sku\":\"filmtv.yearly\"}]}");
        RecyclerView list = picker().findViewById(R.id.bundlesRecyclerView);
        // RecyclerView creates no children until it is measured and laid out, so the list is sized
        // here by hand: 480 pixels wide, and a height spec of 0, which is UNSPECIFIED.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // Only Monthly has a priced product; Yearly's sku is unknown to the billing client, so it
        // is left out.
        assertEquals(1, list.getChildCount());
        assertEquals("Monthly", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("4,99 €", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());

        list.getChildAt(0).performClick();
        assertTrue(app.getConfiguration().isProductBundleMarked("filmtv.monthly"));
    }

    @Test
    public void withoutBundlesOnSaleThePickerSaysSo() throws Exception {
        // No bundles file is written here, so the empty-state text is expected to be visible.
        assertEquals(View.VISIBLE, picker().findViewById(R.id.noBundlesTextView).getVisibility());
    }
}
