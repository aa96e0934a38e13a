package paywall;

import static app.billing.BillingStandIn.await;
import static app.billing.BillingStandIn.purchase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.billing.Price;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.ProductBundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.Work;
import app.billing.PriceCallback;
import app.feed.ProductBundles;
import app.issue.BackendTest;
import app.issue.BundleRepository;
import app.presenter.BundleLoader;
import app.presenter.BundlePrice;
import content.IssueStore;
import errors.ErrorBundle;
import kotlin.Unit;

/** The bundle picker: the backend's bundles, priced by the billing service, those with a price shown and bought. */
@RunWith(RobolectricTestRunner.class)
public class BundlePickerTest extends BackendTest {

    private FragmentActivity activity;
    private BillingSPService billing;
    private BundlesElement picker;
    private final List<BundlePrice> tapped = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        BillingClient.reset();
        BillingClient.setProducts("{\"productId\":\"filmtv.monthly\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":"
                + "{\"formattedPrice\":\"4,99 €\",\"priceAmountMicros\":4990000,\"priceCurrencyCode\":\"EUR\"}}");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        billing = Robolectric.buildService(BillingSPService.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        picker = new BundlesElement(activity);
        picker.setup(bundle -> {
            tapped.add(bundle);
            return Unit.INSTANCE;
        });
    }

    /** Loads the bundles as the paywall does, then prices each and shows them once every price has answered. */
    private List<String> load() throws InterruptedException {
        List<String> told = new ArrayList<>();
        new BundleLoader(new IssueStore(app.getApi()), app.getWorker(), app.getMainThread()).loadBundles("filmtv",
                new BundleRepository.BundleCallback() {
                    @Override
                    public void onSuccess(@NonNull ProductBundles bundles) {
                        told.add(bundles.size() + " bundles");
                        List<BundlePrice> prices = new ArrayList<>();
                        for (ProductBundle bundle : bundles.getBundles()) {
                            billing.fetchPrice(bundle.getStoreProductId(), null, "inapp", new PriceCallback() {
                                @Override
                                public void onPriceFetched(String storeProductId, Price price) {
                                    add(new BundlePrice(bundle, price));
                                }

                                @Override
                                public void onError() {
                                    add(new BundlePrice(bundle, null));
                                }

                                private void add(BundlePrice price) {
                                    prices.add(price);
                                    if (prices.size() == bundles.size()) {
                                        picker.showBundles(prices);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(ErrorBundle errorBundle) {
                        told.add(errorBundle.getMessage());
                        picker.showBundles(new ArrayList<>());
                    }
                });
        Work.finish(app.getWorker());
        return told;
    }

    @Test
    public void theBundlesWithAPriceAreShownAndOneIsBoughtOnceTheStoreHasThePurchase() throws Exception {
        write("bundles.json", "{\"items\":[{\"name\":\"Monthly\",\"sku\":\"filmtv.monthly\"},{\"name\":\"Yearly\",\"sku\":\"filmtv.yearly\"}]}");
        assertEquals(List.of("2 bundles"), load());

        RecyclerView list = picker.findViewById(R.id.bundlesRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        assertEquals(View.GONE, picker.findViewById(R.id.spinner).getVisibility());
        assertEquals(1, list.getChildCount());
        assertEquals("Monthly", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("4,99 €", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());

        list.getChildAt(0).performClick();
        ProductBundle bundle = tapped.get(0).getBundle();
        app.getConfiguration().markProductBundle(bundle.getStoreProductId());
        billing.setActivity(activity);
        billing.purchase(bundle.getStoreProductId(), bundle.getPayload(), "inapp");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.recorded("transactions").isEmpty());
        BillingClient.addPurchase(purchase("filmtv.monthly", "t1", ""));
        await(() -> !server.recorded("transactions").isEmpty());
        assertEquals("t1", server.recorded("transactions").get(0).getString("purchaseToken"));
        assertTrue(app.getConfiguration().isProductBundleMarked("filmtv.monthly"));
    }

    @Test
    public void withoutBundlesOnSaleThePickerSaysSo() throws Exception {
        assertEquals(List.of("No product bundles"), load());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.noBundlesTextView).getVisibility());

        write("bundles.json", "{\"items\":[{\"name\":\"Yearly\",\"sku\":\"filmtv.yearly\"}]}");
        assertEquals(List.of("1 bundles"), load());
        assertEquals(View.GONE, picker.findViewById(R.id.bundlesRecyclerView).getVisibility());
    }
}
