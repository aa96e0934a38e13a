package app.bookmarks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsavia.billing.services.BillingSPService;

/**
 * Hands the reader's activity result (the "PPReaderActivity.Result.Intent" broadcast, its request and result codes
 * as extras) to the billing service, for a purchase flow the reader started.
 */
public class ReaderResultReceiver extends BroadcastReceiver {

    private final BillingSPService billingService;

    public ReaderResultReceiver(BillingSPService billingService) {
        this.billingService = billingService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        billingService.handleActivityResult(intent.getIntExtra("PPReaderActivity.Result.requestCode", 0),
                intent.getIntExtra("PPReaderActivity.Result.resultCode", 0), intent);
    }
}
