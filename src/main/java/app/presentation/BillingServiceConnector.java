/*
 * Connects a screen to the billing service to redeem SKUs and reports each redeem result through a
 * ConnectorListener. attach stores the context and listener, has the broadcast manager injected,
 * registers a receiver for redeem broadcasts and binds the service; release undoes these steps.
 * redeemSku calls the service directly once it is bound, and otherwise pushes the SKU onto a stack
 * that the connection callback reads. release needs a prior attach, because it uses the context
 * and broadcast manager that attach sets up.
 */
package app.presentation;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;

import app.billing.BillingBinder;
import app.config.ThemeColorResolver;
import app.injection2.AppInjector;

import java.util.Stack;

public class BillingServiceConnector {

    /**
     * Package-private so LocalBroadcastBinder, in the same package, can set it during injection.
     */
    LocalBroadcastManager broadcastManager;

    private Context context;
    private ServiceConnection serviceConnection;
    private BillingSPService billingService;
    private Stack<String> pendingSkus = new Stack<>();
    private ConnectorListener listener;
    /**
     * True only if the bind call succeeded; release unbinds only in that case.
     */
    private boolean bound;

    private BroadcastReceiver transactionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without this flag counts as a failure, since the default is false.
            if (intent.getBooleanExtra("BillingService.transactionResult", false)) {
                PurchasedTransactionList list = intent.getParcelableExtra(
                    "BillingService.transactionList");
                // The success message is formatted with the number of transactions in the
                // parcelled list.
                Toast.makeText(context,
                    String.format(context.getString(new ThemeColorResolver().getTextPrimaryColor(context)), list
                        .getCount()), Toast.LENGTH_LONG).show();

                // listener becomes null on release, hence the checks on both branches.
                if (listener != null) {
                    listener.onTransactionSucceeded();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.sp_something_wrong),
                    Toast.LENGTH_LONG)
                    .show();

                if (listener != null) {
                    listener.onTransactionFailed();
                }
            }
        }
    };

    private void queueSku(String sku) {
        this.pendingSkus.add(sku);
    }

    private void bindBillingService(Context context) {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder must be a BillingBinder; any other IBinder fails this cast.
                BillingBinder binder = (BillingBinder) service;
                billingService = binder.getService();

                // Redeems what was requested before the connection existed.
                processPendingSkus();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // From here on, redeemSku queues again until a new connection arrives.
                billingService = null;
            }
        };

        bound = BillingSPService.bind(context, serviceConnection);
    }

    // Redeems the most recently queued SKU once the service is available
    private void processPendingSkus() {
        // pop takes only the top entry: with a then b queued, b is redeemed and a stays in the
        // stack.
        if (!pendingSkus.isEmpty()) {
            this.redeemSku(pendingSkus.pop());
        }
    }

    private void registerAndBind() {
        // Injection has to come first, because the broadcast manager it sets is used right away.
        AppInjector.injectBillingServiceConnector(this);
        // Registered once per attach (release unregisters it), so each redeem result is told once.
        broadcastManager.registerReceiver(transactionReceiver,
            new IntentFilter("BillingService.transactionsRedeem"));
        this.bindBillingService(context);
    }

    public void release() {
        if (serviceConnection != null && bound) {
            // Skipped when binding failed, since there is then nothing to unbind.
            context.unbindService(serviceConnection);
        }

        serviceConnection = null;
        broadcastManager.unregisterReceiver(transactionReceiver);
        // Nulled here, so a second release dereferences null.
        broadcastManager = null;
        listener = null;
    }

    public void attach(Context applicationContext, ConnectorListener listener) {
        // Kept until the next attach and used both to bind and, in release, to unbind.
        context = applicationContext;
        this.listener = listener;

        registerAndBind();
    }

    public void redeemSku(String sku) {
        if (billingService != null) {
            billingService.redeem(sku);
        } else {
            // Service not bound yet: redeem once connected
            this.queueSku(sku);
        }
    }

    public interface ConnectorListener {
        void onTransactionSucceeded();
        void onTransactionFailed();
    }
}
