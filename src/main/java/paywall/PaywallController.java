package paywall;

import android.app.Activity;
import android.content.Context;

import com.ralsavia.billing.Price;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitsp.SPApplication;

import org.json.JSONArray;

import api.RemoteApi;
import app.billing.PriceCallback;
import app.feed.MutableData;
import app.feed.Subscription;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

/**
 * Fills the paywall's subscriptions section once the billing service is bound: the subscriptions on sale (as the
 * backend lists them) that the store has a price for, each bought with a tap; with none, the section says so. A
 * subscription without a title or description of its own shows the paywall's subscriptions texts.
 */
public class PaywallController {

    private SubscriptionsView element;
    private String title;
    private String description;
    private Context context;
    private RemoteApi api;
    private ThreadExecutor worker;
    private PostExecutionThread mainThread;

    public void onAttach(Context context) {
        SPApplication application = (SPApplication) context.getApplicationContext();
        this.context = context;
        this.api = application.getApi();
        this.worker = application.getWorker();
        this.mainThread = application.getMainThread();
    }

    public void setSubscriptionsElement(SubscriptionsElement element) {
        this.element = element;
    }

    public void setSubscriptionsTexts(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public void setBillingService(BillingSPService service) {
        worker.execute(() -> {
            MutableData onSale = api.getSubscriptions();
            JSONArray items = onSale == null ? null : onSale.getItemsJsonArray();
            mainThread.post(() -> showSubscriptions(items == null ? new JSONArray() : items, service));
        });
    }

    private void showSubscriptions(JSONArray items, BillingSPService service) {
        int[] answers = {0, 0};
        if (element != null && items.length() == 0) {
            element.showNoSubscriptions();
        }
        for (int i = 0; i < items.length(); i++) {
            Subscription subscription = new Subscription().setData(items.optString(i));
            if (!subscription.hasKey("title")) {
                subscription.put("title", title);
            }
            if (!subscription.hasKey("description")) {
                subscription.put("description", description);
            }
            service.fetchPrice(subscription.getStoreProductId(), null, "subs", new PriceCallback() {
                @Override
                public void onPriceFetched(String storeProductId, Price price) {
                    answers[1]++;
                    if (element != null) {
                        element.addPurchasableSubscription(subscription, price, clicked -> buy(service, storeProductId));
                    }
                    answered();
                }

                @Override
                public void onError() {
                    answered();
                }

                private void answered() {
                    if (++answers[0] == items.length() && answers[1] == 0 && element != null) {
                        element.showNoSubscriptions();
                    }
                }
            });
        }
    }

    private void buy(BillingSPService service, String storeProductId) {
        if (context instanceof Activity) {
            service.setActivity((Activity) context);
        }
        service.purchase(storeProductId, null, "subs");
    }

    /** The section keeps what it shows while the paywall is paused. */
    public void pause() {
    }

    /** Answers that come after this are dropped. */
    public void destroy() {
        element = null;
    }
}
