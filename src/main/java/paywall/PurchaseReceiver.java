package paywall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallModel;

import app.config.AppConfiguration;
import app.presenter.Presenter;
import tracking.Analytics;

/**
 * Closes the paywall when a purchase comes through (the "BillingService.Purchase" broadcast, once the backend has
 * registered it). A paywall shown for an issue then tells that the issue was bought
 * ("PaywallTransactionUpdatedReceiver.purchasedCompleted"), for the screen showing it to open it once it is the user's.
 */
public class PurchaseReceiver extends BroadcastReceiver {

    private final Presenter presenter;
    private final PaywallModel model;

    public PurchaseReceiver(Presenter presenter, PaywallModel model, Analytics analytics, AppConfiguration configuration) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        presenter.dismiss();
        if (model.hasKey("issueId")) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("PaywallTransactionUpdatedReceiver.purchasedCompleted")
                    .putExtra("PaywallTransactionUpdatedReceiver.issuePurchasedPublicationId", model.getStringForKey("publicationId"))
                    .putExtra("PaywallTransactionUpdatedReceiver.issuePurchasedIssueId", model.getStringForKey("issueId"))
                    .putExtra("PaywallTransactionUpdatedReceiver.issuePurchasedProductId", model.getIntForKey("productId", 0)));
        }
    }
}
