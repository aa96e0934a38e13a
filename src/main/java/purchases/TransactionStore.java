package purchases;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's purchased transactions, one set for the app, which every ServiceHolder name reads: those the billing
 * service registers with the backend (bought or restored), and those it tells in its "BillingService.transactionsRedeem"
 * broadcasts.
 */
public class TransactionStore implements ServiceHolder, services.ServiceHolder, billing.ServiceHolder,
        binding.ServiceHolder, billing.Billing {

    private final List<PurchasedTransaction> transactions = new ArrayList<>();

    public TransactionStore(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PurchasedTransactionList redeemed = intent.getParcelableExtra("BillingService.transactionList");
                if (redeemed != null) {
                    add(redeemed.getTransactions());
                }
            }
        }, new IntentFilter("BillingService.transactionsRedeem"));
    }

    public synchronized void add(List<PurchasedTransaction> redeemed) {
        transactions.addAll(redeemed);
    }

    @Override
    public synchronized List<PurchasedTransaction> getPurchasedTransactions() {
        return new ArrayList<>(transactions);
    }
}
