/*
 * Runs a purchase restore with a progress indicator and a 5-second fallback. restore shows
 * progress through a local broadcast, listens for the transactions-updated broadcast, asks the
 * billing service to restore, and then starts the timer. Whichever comes first, the broadcast or
 * the timeout, hides progress, unregisters the listener and shows a snackbar, with a different
 * message for each outcome. stop cancels the timer and unregisters without showing a message.
 */
package app.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.injection2.TimeoutTimer;

import com.google.android.material.snackbar.Snackbar;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.billing.services.BillingSPService;

public class RestoreController implements TimeoutTimer.TimeoutListener
{
    /**
     * Replaced on each restore call and used to anchor the snackbar, so it must be set before any
     * completion path runs.
     */
    private Activity activity;
    private BroadcastReceiver  transactionReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            onTransactionsUpdated();
        }
    };

    private TimeoutTimer timeout;
    private final LocalBroadcastManager broadcastManager;

    public RestoreController(LocalBroadcastManager broadcastManager)
    {
        this.broadcastManager = broadcastManager;
    }

    private void showMessage(int message)
    {
        // Anchored to the activity's root content view and shown for the long duration.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(message), Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    private void stopTimeout()
    {
        if (timeout != null)
        {
            timeout.cancel();
            // The listener is removed as well, so a cancelled timer cannot call back into this
            // controller.
            timeout.removeListener(this);
        }
        timeout = null;
    }

    private void startTimeout()
    {
        // An earlier timer is cancelled first, so only the last restore completes on timeout.
        stopTimeout();
        // 5000 ms: if no transactions-updated broadcast arrives within five seconds, the restore
        // is reported as completed anyway.
        timeout = new TimeoutTimer(5000L);
        timeout.addListener(this);
        timeout.start();
    }

    private void hideProgress()
    {
        Intent intent = new Intent("PPNativeHomeActivity.hideProgress");
        broadcastManager.sendBroadcast(intent);
    }

    private void onRestoreCompleted()
    {
        hideProgress();
        unregisterTransactionReceiver();
        showMessage(R.string.sp_restore_completed_title);
    }

    private void onTransactionsUpdated()
    {
        // Cancelling the timer first keeps onTimeout from also completing the restore a second
        // time.
        stopTimeout();
        hideProgress();
        unregisterTransactionReceiver();
        showMessage(R.string.sp_restore_completed_message);
    }

    private void registerTransactionReceiver()
    {
        broadcastManager.registerReceiver(transactionReceiver, new IntentFilter("BillingService.transactionsUpdated"));
    }

    private void showProgress()
    {
        Intent intent = new Intent("PPNativeHomeActivity.showProgress");
        broadcastManager.sendBroadcast(intent);
    }

    private void unregisterTransactionReceiver()
    {
        broadcastManager.unregisterReceiver(transactionReceiver);
    }

    @Override
    public void onTimeout(TimeoutTimer timeoutTimer)
    {
        // Timeout path: shows the completed-title message instead of the completed message used
        // when transactions actually arrive.
        onRestoreCompleted();
    }

    public void stop()
    {
        stopTimeout();
        unregisterTransactionReceiver();
    }

    public void restore(Activity activity, BillingSPService billing, String option)
    {
        this.activity = activity;

        showProgress();
        registerTransactionReceiver();

        // With a null billing service, progress is still shown and the timer still runs, so the
        // flow ends after five seconds with the timeout message.
        if (billing != null)
        {
            billing.restorePurchases(option, null);
        }
        // The timer starts only after the restore request has been issued.
        startTimeout();
    }
}
