package paywall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallModel;

import app.config.AppConfiguration;
import app.presenter.Presenter;
import tracking.Analytics;

/**
 * Closes the paywall when a purchase made from it comes through (the "BillingService.Purchase" broadcast).
 */
public class PurchaseReceiver extends BroadcastReceiver {

    private final Presenter presenter;

    public PurchaseReceiver(Presenter presenter, PaywallModel model, Analytics analytics, AppConfiguration configuration) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        presenter.dismiss();
    }
}
