/*
 * Opens PaywallDialogFragment in a Robolectric activity, against a Backend rule that serves a
 * temporary data directory on port 8765, and checks the sections its presenter builds. open shows
 * the dialog through the navigator or with an issue model as argument, then idles the main looper
 * so the fragment can be found by its tag. configure writes and loads a configuration, so it must
 * run before open. The tests cover section order, one-open-at-a-time collapsing, a billing
 * purchase registered with the backend, and the store-off fallback to a web store link.
 */
package paywall;

import static app.billing.BillingStandIn.ISSUE;
import static app.billing.BillingStandIn.await;
import static app.billing.BillingStandIn.broadcasts;
import static app.billing.BillingStandIn.purchase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.Launcher;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.Work;
import app.presentation.CollapsibleSection;
import backend.Backend;
import loader.ConfigLoader;

/** The paywall dialog as the app opens it: the sections its presenter builds from the configuration, and buying. */
@RunWith(RobolectricTestRunner.class)
public class PaywallSectionsTest {

    /**
     * An issue the user does not own: issue-1 is the product bought and registered, and the
     * payload is sent as the variant.
     */
    private static final String UNOWNED_ISSUE = "{\"productId\":\"filmtv\",\"storeProductId\":\"issue-1\","
            + "\"payload\":\"variant-a\",\"productKey\":\"issue-1\",\"name\":\"Issue 1\",\"coverUrl\":\"http://127.0.0.1:8765/cover.jpg\",\"priceText\":\"1,99 €\","
            + "\"description\":\"Every film of the month.\"}";

    /**
     * This is set in a field initialiser because the Backend rule below needs the directory when
     * it is built, which is also why the constructor declares IOException.
     */
    private final File data = Files.createTempDirectory("backend").toFile();

    /**
     * Port 8765 matches the addresses in UNOWNED_ISSUE and in the expected register and store
     * URLs.
     */
    @Rule
    public final Backend backend = new Backend(data, 8765);

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    private FragmentActivity activity;

    public PaywallSectionsTest() throws IOException {
    }

    @Before
    public void setUp() throws Exception {
        BillingClient.reset();
        BillingClient.setProducts(ISSUE);
        Launcher.bindServices();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The menu's subscriptions entry opens it without a model; for an issue, its model is the dialog's argument. */
    private PaywallDialogFragment open(String model) {
        if (model == null) {
            app.getNavigator().navigateToSubscriptions(activity);
        } else {
            PaywallDialogFragment paywall = new PaywallDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString(PaywallDialogFragment.ARG_MODEL, model);
            paywall.setArguments(arguments);
            paywall.show(activity.getSupportFragmentManager(), "paywall");
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (PaywallDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("paywall");
    }

    /** The backend's configuration, as the app loads it. */
    private void configure(String configuration) throws Exception {
        Files.write(new File(data, "configuration.json").toPath(), configuration.getBytes(StandardCharsets.UTF_8));
        ConfigLoader.getInstance().load(app);
        // The app's worker is finished after load so the new configuration is in place before the
        // dialog opens.
        Work.finish(app.getWorker());
    }

    private static List<Object> kinds(PaywallDialogFragment paywall) {
        List<Object> kinds = new ArrayList<>();
        for (CollapsibleSection section : paywall.getSections()) {
            kinds.add(section.getClass());
        }
        return kinds;
    }

    private static List<Boolean> opened(PaywallDialogFragment paywall) {
        List<Boolean> open = new ArrayList<>();
        for (CollapsibleSection section : paywall.getSections()) {
            // Child 0 of a section is its tappable header and child 1 its body, so a visible body
            // counts as open.
            open.add(section.getChildAt(1).getVisibility() == View.VISIBLE);
        }
        return open;
    }

    private static String text(View section, int id) {
        return ((TextView) section.findViewById(id)).getText().toString();
    }

    @Test
    public void theMenuOpensTheConfiguredSectionsInOrderWithOneOpenAtATime() {
        PaywallDialogFragment paywall = open(null);
        List<CollapsibleSection> sections = paywall.getSections();
        assertEquals(List.of(BundlesElement.class, SubscriptionsElement.class, RegistrationElement.class, LoginElement.class),
                kinds(paywall));
        // The last section's grandparent is the dialog's root view.
        assertSame(paywall.getView(), ((View) sections.get(3).getParent()).getParent());
        assertEquals("New here?", text(sections.get(2), R.id.title));
        assertEquals("Create a free account.", text(sections.get(2), R.id.description));
        assertEquals("Already a subscriber?", text(sections.get(3), R.id.title));
        assertEquals("Sign in to read every issue.", text(sections.get(3), R.id.description));
        assertEquals("Sign in", ((TextView) sections.get(3).getChildAt(0)).getText().toString());

        // The bundles section starts collapsed and the rest expanded; tapping its header opens it
        // and collapses all the others.
        assertEquals(List.of(false, true, true, true), opened(paywall));
        sections.get(0).getChildAt(0).performClick();
        assertEquals(List.of(true, false, false, false), opened(paywall));

        // Recording for that action starts before the click; the register button is expected to
        // broadcast the backend's register URL.
        List<Intent> links = broadcasts("com.ralsavia.reader.receiver.BrowserUrlBroadcastReceiver");
        sections.get(2).findViewById(R.id.register_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:8765/register", links.get(0).getStringExtra("url"));
    }

    @Test
    public void anUnownedIssueIsBoughtThroughTheBillingServiceWithItsPayload() throws Exception {
        PaywallDialogFragment paywall = open(UNOWNED_ISSUE);
        assertEquals(SinglePurchaseElement.class, kinds(paywall).get(0));
        // With an issue model, the single-purchase section comes first and five sections are
        // built; the third shows the issue's description.
        assertEquals(5, paywall.getSections().size());
        assertEquals("Every film of the month.", text(paywall.getSections().get(2), R.id.description));

        List<Intent> updates = broadcasts("BillingService.transactionsUpdated");
        paywall.getSections().get(0).findViewById(R.id.fragment_issue_paywall_action_button).performClick();
        await(() -> updates.size() == 1);
        // The first update reports failure, since no purchase exists yet; adding one then drives
        // its registration with the backend, which is awaited by polling the recorded
        // transactions.
        assertFalse(updates.get(0).getBooleanExtra("BillingService.transactionResult", true));
        BillingClient.addPurchase(purchase("issue-1", "t1", ""));
        await(() -> !backend.server().recorded("transactions").isEmpty());
        JSONObject registered = backend.server().recorded("transactions").get(0);
        assertEquals(List.of("issue-1", "variant-a", "inapp"), List.of(registered.getString("productId"),
                registered.getString("variant"), registered.getString("productType")));
    }

    @Test
    public void withTheStoreOffTheLoneBuySectionStaysOpenAndOpensTheNewsstandTitle() throws Exception {
        // In-app purchases and bundles are turned off, and the URL for uploading store
        // transactions is empty.
        configure("{\"billing\":{\"inappPurchase\":{\"enabled\":false,\"bundlesEnabled\":false}},"
                + "\"startup\":{\"uploadStoreTransactionsUrl\":\"\"}}");
        PaywallDialogFragment paywall = open(UNOWNED_ISSUE);
        // Only the single-purchase section remains, and it stays open after its header is tapped.
        assertEquals(List.of(SinglePurchaseElement.class), kinds(paywall));
        paywall.getSections().get(0).getChildAt(0).performClick();
        assertEquals(List.of(true), opened(paywall));

        TextView button = paywall.getSections().get(0).findViewById(R.id.fragment_issue_paywall_action_button);
        // The button switches to the web store label and starts an activity whose data is the
        // backend's store URL.
        assertEquals(activity.getString(R.string.sp_go_to_webstore), button.getText().toString());
        button.performClick();
        assertEquals("http://127.0.0.1:8765/store", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
