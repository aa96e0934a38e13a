/*
 * Runs purchases end to end from the launcher's home. The backend rule serves three bundles and
 * two products, a monthly pass valid for 30 and a day pass valid for 0, while the gift sku has no
 * product. Before each test the billing client is reset; launch offers one sku at a price and
 * waits for the magazine to load. The helpers tap the featured issue to open its paywall, buy the
 * first bundle, open the issue's digital content, and read which screen was started. Tests check
 * acknowledgement, whether the paywall closes, the reader start for fm-3, the issue's option type,
 * and what later taps open.
 */
package app.presenter;

import static app.billing.BillingStandIn.broadcasts;
import static app.billing.BillingStandIn.purchase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.Work;
import app.bookmarks.MagazineFlowFragment;
import app.option.OptionType;
import backend.Backend;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.Launcher;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.BaseReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.digicontent.DigiContentFragment;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;
import com.ralsavia.reader.model.IssueModel;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import paywall.BundlesElement;
import routing.ScreenNavigator;

/**
 * Buying from the launcher as a user: the featured issue (fm-3) of the magazine home opens its paywall, a bundle is
 * tapped and paid in the store stand-in, and the backend stand-in registers what its products.json says it gives.
 */
@RunWith(RobolectricTestRunner.class)
public class IssuePurchaseTest {

    /**
     * A product's JSON prefix; each product appends its validity and closes both objects, giving
     * filmtv.monthly 30 and filmtv.day 0.
     */
    private static final String PASS = "\"publicationId\":\"filmtv-magazine\",\"subscription\":{\"type\":\"digital\","
            + "\"issueKeys\":[\"filmtv-magazine\"],\"validity\":";

    /** The monthly pass, a pass of no day, and a gift that the backend does not know; contents with a link. */
    @Rule
    public final Backend backend = new Backend(Sample.data(
            "bundles.json", "{\"items\":[{\"sku\":\"filmtv.monthly\"},{\"sku\":\"filmtv.day\"},{\"sku\":\"filmtv.gift\"}]}",
            "products.json", "{\"items\":[{\"sku\":\"filmtv.monthly\"," + PASS + "30}},"
                    + "{\"sku\":\"filmtv.day\"," + PASS + "0}}]}",
            "issues/filmtv-1/toc", "[{\"title\":\"Cover story\",\"kind\":\"article\",\"link\":\"story/1\"}]"), 8765);

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    private PPNativeHomeActivity home;
    private MagazineFlowFragment magazine;

    @Before
    public void store() {
        // Clears purchases and products from earlier tests, since the billing client's state is
        // held statically.
        BillingClient.reset();
    }

    /** The magazine's receivers go with it (the broadcast manager outlives a test's application). */
    @After
    public void closeMagazine() {
        // Removes the fragment synchronously, even if the home's state has already been saved.
        home.getSupportFragmentManager().beginTransaction().remove(magazine).commitNowAllowingStateLoss();
    }

    /** The home from the launcher with its magazine loaded; the store sells the one bundle, at a price. */
    private void launch(String sku) throws Exception {
        // Only the given sku is offered, at 4990000 micros shown as "4,99 €".
        BillingClient.setProducts("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":"
                + "{\"formattedPrice\":\"4,99 €\",\"priceAmountMicros\":4990000,\"priceCurrencyCode\":\"EUR\"}}");
        home = (PPNativeHomeActivity) Launcher.launch();
        // Waits for the magazine content so the home container holds the magazine fragment before
        // it is fetched.
        until(() -> home.findViewById(R.id.magazine_template_content).getVisibility() == View.VISIBLE);
        magazine = (MagazineFlowFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private void until(BooleanSupplier condition) throws InterruptedException {
        Work.until(app.getWorker(), condition);
    }

    /** Taps the featured module's issue line: the paywall it opened, if any. */
    private PaywallDialogFragment tapFeaturedIssue() {
        home.findViewById(R.id.module_featured_article_issue).performClick();
        ShadowLooper.idleMainLooper();
        // Null when the tap opened no paywall, as for an issue that is already owned.
        return (PaywallDialogFragment) home.getSupportFragmentManager().findFragmentByTag("paywall");
    }

    /** Taps the paywall's priced bundle, then the user pays for it in the store stand-in. */
    private Purchase buy(PaywallDialogFragment paywall, String sku) throws Exception {
        // The second section of the paywall is the bundle picker.
        BundlesElement picker = (BundlesElement) paywall.getSections().get(1);
        // The spinner is gone once the bundles have loaded.
        until(() -> picker.findViewById(R.id.spinner).getVisibility() == View.GONE);
        RecyclerView list = picker.findViewById(R.id.bundlesRecyclerView);
        // The list is measured and laid out by hand at 480 pixels wide so that its first child
        // exists and can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.getChildAt(0).performClick();
        // The purchase is added only after the bundle is tapped, as the payment that follows the
        // tap.
        Purchase purchase = purchase(sku, "token-" + sku, "");
        BillingClient.addPurchase(purchase);
        return purchase;
    }

    /** The screen that a tap on the featured issue's digital content starts, if any. */
    private String tapDigitalContent() throws Exception {
        // The first issue, with its url pointed at the backend's toc for filmtv-1, which lists one
        // article with a link.
        IssueModel issue = new IssueModel(magazine.getIssues().get(0)).put("url", "http://127.0.0.1:8765/issues/filmtv-1/toc");
        app.getNavigator().showIssueDetails(home, issue);
        ShadowLooper.idleMainLooper();
        View dialog = ((DigiContentFragment) home.getSupportFragmentManager().findFragmentByTag("IssueModel")).requireView();
        RecyclerView items = dialog.findViewById(R.id.digiContentRecyclerView);
        // Waits until the content list has bound its first item.
        until(() -> items.findViewHolderForAdapterPosition(0) != null);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        return started();
    }

    private String started() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Null when nothing was started or the intent names no component.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aBundleBoughtInTheFeaturedIssuesPaywallClosesItAndTheHomeOpensTheIssueOnce() throws Exception {
        launch("filmtv.monthly");
        PaywallDialogFragment paywall = tapFeaturedIssue();
        Purchase purchase = buy(paywall, "filmtv.monthly");
        // Acknowledgement and the paywall's removal both happen asynchronously, so the wait covers
        // both.
        until(() -> purchase.isAcknowledged() && home.getSupportFragmentManager().findFragmentByTag("paywall") == null);

        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("fm-3", reader.getStringExtra(ScreenNavigator.EXTRA_ISSUE_ID));
        // The reader was started once: no second start follows.
        assertNull(started());
        // After the purchase the issue becomes downloadable.
        assertEquals(OptionType.DOWNLOADABLE, magazine.getIssues().get(0).getOptionType());
        // A second tap opens no paywall and starts the reader directly.
        assertNull(tapFeaturedIssue());
        assertEquals(BaseReaderActivity.class.getName(), started());
        // The digital content item also starts the reader now that the issue is owned.
        assertEquals(BaseReaderActivity.class.getName(), tapDigitalContent());
    }

    @Test
    public void withTheKillSwitchOnTheHomeDoesNotOpenTheBoughtIssue() throws Exception {
        // Disabled before launch: the purchase still completes and the paywall closes, but nothing
        // is started.
        app.getConfiguration().disable();
        launch("filmtv.monthly");
        Purchase purchase = buy(tapFeaturedIssue(), "filmtv.monthly");
        until(() -> purchase.isAcknowledged() && home.getSupportFragmentManager().findFragmentByTag("paywall") == null);
        // An extra idle lets any start posted after the wait be recorded before the check.
        ShadowLooper.idleMainLooper();
        assertNull(started());
    }

    @Test
    public void afterARestartTheMenusRestoreBringsTheIssueBackAndAcknowledgesItsPurchase() throws Exception {
        // A purchase already held by the store before launch, as after a restart.
        Purchase purchase = purchase("filmtv.monthly", "bought-before", "");
        BillingClient.addPurchase(purchase);
        launch("filmtv.monthly");
        home.findViewById(R.id.home_menu).performClick();
        // The menu's restore entry, found by tag within the content view.
        home.findViewById(android.R.id.content).findViewWithTag("restore").performClick();
        // Restoring acknowledges the earlier purchase and makes the issue downloadable, so the
        // next tap starts the reader.
        until(() -> purchase.isAcknowledged() && magazine.getIssues().get(0).getOptionType() == OptionType.DOWNLOADABLE);

        assertNull(tapFeaturedIssue());
        assertEquals(BaseReaderActivity.class.getName(), started());
    }

    @Test
    public void aPurchaseTheBackendRefusesOpensNothing() throws Exception {
        launch("filmtv.gift");
        // The wait below counts these broadcasts, since with a refused purchase neither
        // acknowledgement nor the paywall closing marks the end.
        List<Intent> updates = broadcasts("BillingService.transactionsUpdated");
        PaywallDialogFragment paywall = tapFeaturedIssue();
        Purchase purchase = buy(paywall, "filmtv.gift");
        until(() -> updates.size() == 2);

        // filmtv.gift has no product in products.json, so the purchase stays unacknowledged, the
        // same paywall stays open and the issue stays purchasable.
        assertFalse(purchase.isAcknowledged());
        assertSame(paywall, home.getSupportFragmentManager().findFragmentByTag("paywall"));
        assertNull(started());
        assertEquals(OptionType.PURCHASABLE, magazine.getIssues().get(0).getOptionType());
    }

    @Test
    public void anIssueWhosePassHasExpiredOpensNowhere() throws Exception {
        launch("filmtv.day");
        // filmtv.day's pass has a validity of 0.
        Purchase purchase = buy(tapFeaturedIssue(), "filmtv.day");
        until(() -> purchase.isAcknowledged() && home.getSupportFragmentManager().findFragmentByTag("paywall") == null);

        // The purchase is acknowledged and the paywall closes, yet nothing is started and the
        // issue remains purchasable.
        assertNull(started());
        assertEquals(OptionType.PURCHASABLE, magazine.getIssues().get(0).getOptionType());
        // Tapping again opens a paywall, and the digital content does not start the reader.
        assertNotNull(tapFeaturedIssue());
        assertNotEquals(BaseReaderActivity.class.getName(), tapDigitalContent());
    }
}
