/*
 * Robolectric tests that drive the app's analytics hub against a Backend rule on port 8765. They
 * check the JSON events the backend records under each tracker path: analytics/base, channel,
 * reader, app and session. A test picks its remote configuration by writing configuration.json
 * into the temporary data directory the backend serves, then loading it through ConfigLoader.
 * Delivery is asynchronous, so events are read by polling the recorded lists. The last test
 * reaches the paywall through the home menu and clicks its only bundle to produce a product-view
 * event.
 */
package app.analytics2;

import static app.billing.BillingStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.Launcher;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;
import com.ralsavia.reader.model.issue.PPIssue;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.Work;
import backend.Backend;
import loader.ConfigLoader;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHubTest {

    /**
     * Static because the instance field initializer of the backend rule needs it. It is created
     * once per class load, so every test in the class shares the directory and each test's
     * configuration.json overwrites the previous one.
     */
    private static final File DATA;

    static {
        try {
            DATA = Files.createTempDirectory("backend").toFile();
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so the IOException is
            // wrapped.
            throw new IllegalStateException(e);
        }
    }

    @Rule
    public final Backend backend = new Backend(DATA, 8765);

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    private final AnalyticsHub hub = app.getAnalytics();

    /** The app's configuration load, with the remote configuration that the backend answers. */
    private void loadConfiguration(String configuration) throws Exception {
        // The file is written before the load so that the backend answers the load with this
        // configuration.
        Files.write(new File(DATA, "configuration.json").toPath(), configuration.getBytes(StandardCharsets.UTF_8));
        ConfigLoader.getInstance().load(app);
        // The app's worker is handed to Work.finish before returning, so callers make their
        // assertions only after this step.
        Work.finish(app.getWorker());
    }

    /** The events posted to a tracker's path, once there are as many as expected. */
    private List<JSONObject> posted(String path, int count) throws InterruptedException {
        // Polls at most 100 times, 100 ms apart, for about 10 s in all. The recorded list is
        // returned even if it is still short, so a shortfall fails in the caller's size assertion
        // rather than here.
        for (int wait = 0; wait < 100 && backend.server().recorded(path).size() < count; wait++) {
            Thread.sleep(100);
        }
        return backend.server().recorded(path);
    }

    @Test
    public void trackedEventsWaitForTheConfigurationThenReachEachTrackerASecondLater() throws Exception {
        hub.track("edicola", "open");
        hub.custom("edicola_info_open", "1");
        hub.custom("unknown", "1");
        // No configuration is loaded yet. The 1.2 s wait is longer than the one-second delay
        // checked below, so an empty base list shows that events are held back until a
        // configuration arrives, not merely delayed.
        Thread.sleep(1200);
        assertTrue(backend.server().recorded("analytics/base").isEmpty());

        // The time is taken before the load, so the check below measures from the configuration to
        // the posting.
        long start = System.currentTimeMillis();
        loadConfiguration("{}");
        List<JSONObject> base = posted("analytics/base", 2);
        assertTrue(System.currentTimeMillis() - start >= 1000);
        // Three calls were made but two events arrive; the custom event named "unknown" is not
        // posted to base.
        assertEquals(2, base.size());
        assertEquals("{\"appId\":\"filmtv\",\"event\":\"trackFeature\",\"values\":[\"edicola\",\"open\"]}",
                base.get(0).toString());
        // The custom name edicola_info_open turns into
        // app.{bundleId}.{bundleVersion}.edicola.info.open: its underscores become dots after a
        // fixed prefix.
        assertEquals("[\"app.{bundleId}.{bundleVersion}.edicola.info.open\",\"1\"]",
                base.get(1).getJSONArray("values").toString());
        assertEquals("filmtv", posted("analytics/channel", 2).get(0).getString("key"));
        assertEquals(2, posted("analytics/reader", 2).size());
        assertEquals("local", posted("analytics/app", 2).get(0).getString("trackerId"));
        // The empty configuration does not enable the session tracker, so it gets nothing while
        // the other four each get two events.
        assertTrue(backend.server().recorded("analytics/session").isEmpty());
    }

    @Test
    public void trackersComeByTheirSettings() throws Exception {
        // The channel key is blank ("  "), reader is disabled and session is enabled with a key
        // and secret. The asserts below show that only session and base then receive events.
        loadConfiguration("{\"analytics\":{\"channel\":{\"key\":\"  \"},\"reader\":{\"enabled\":false},"
                + "\"session\":{\"enabled\":true,\"apiKey\":\"k\",\"apiSecret\":\"s\"}}}");
        PPIssue suppressed = new PPIssue().setData("{\"issueId\":\"filmtv-1\",\"trackingSuppressed\":true}");
        hub.issueOpened(suppressed);
        hub.issueDetail(suppressed, "download", "done");
        hub.pptrack("http://127.0.0.1:8765/page?a=1&pptrack=home");
        hub.triplePair("purchase", "paywall", "a", "b", "c", "4,99 €");
        com.ralsavia.paperlitsp.Launcher.bindServices();
        Robolectric.buildActivity(PPNativeHomeActivity.class).setup();

        // The four calls on the hub and the home launch together yield four events on both session
        // and base, even though the issue is marked trackingSuppressed.
        assertEquals(4, posted("analytics/session", 4).size());
        assertEquals(4, posted("analytics/base", 4).size());
        assertTrue(backend.server().recorded("analytics/channel").isEmpty());
        assertTrue(backend.server().recorded("analytics/reader").isEmpty());
    }

    @Test
    public void aPurchaseAttemptInThePaywallReachesTheTrackers() throws Exception {
        // An empty configuration, plus one bundle whose sku matches the single product the billing
        // client is given.
        Files.write(new File(DATA, "configuration.json").toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(DATA, "bundles.json").toPath(),
                "{\"items\":[{\"name\":\"Monthly\",\"sku\":\"filmtv.monthly\",\"payload\":\"m\"}]}".getBytes(StandardCharsets.UTF_8));
        BillingClient.reset();
        BillingClient.setProducts("{\"productId\":\"filmtv.monthly\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":"
                + "{\"formattedPrice\":\"4,99 €\",\"priceAmountMicros\":4990000,\"priceCurrencyCode\":\"EUR\"}}");
        PPNativeHomeActivity home = (PPNativeHomeActivity) Launcher.launch();
        home.findViewById(R.id.home_menu).performClick();
        // The subscriptions entry is found by its view tag among the home's content after the menu
        // opens.
        home.findViewById(android.R.id.content).findViewWithTag("subscriptions").performClick();
        ShadowLooper.idleMainLooper();
        PaywallDialogFragment paywall = (PaywallDialogFragment) home.getSupportFragmentManager().findFragmentByTag("paywall");
        RecyclerView bundles = paywall.getSections().get(0).findViewById(R.id.bundlesRecyclerView);
        // Waits until the paywall's first section has its adapter with the one bundle from
        // bundles.json.
        await(() -> bundles.getAdapter() != null && bundles.getAdapter().getItemCount() == 1);
        // The RecyclerView is measured at an exact width of 480 and laid out by hand so that it
        // creates its child row, which the next line clicks.
        bundles.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        bundles.layout(0, 0, 480, bundles.getMeasuredHeight());
        bundles.getChildAt(0).performClick();

        List<JSONObject> views = new ArrayList<>();
        // Polls up to 100 times, 100 ms apart. Each pass rescans every recorded base event and
        // keeps only trackProductView ones, stopping once one is found. If none arrive,
        // views.get(0) below throws instead of failing an assertion.
        for (int wait = 0; wait < 100 && views.isEmpty(); wait++) {
            Thread.sleep(100);
            for (JSONObject event : backend.server().recorded("analytics/base")) {
                if (event.getString("event").equals("trackProductView")) {
                    views.add(event);
                }
            }
        }
        // The values are sku, bundle payload, "bundle", the product type, priceAmountMicros as
        // text (4990000 for 4,99 €) and the currency code.
        assertEquals("[\"filmtv.monthly\",\"m\",\"bundle\",\"inapp\",\"4990000\",\"EUR\"]",
                views.get(0).getJSONArray("values").toString());
    }
}
