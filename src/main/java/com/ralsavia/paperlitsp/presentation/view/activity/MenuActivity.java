package com.ralsavia.paperlitsp.presentation.view.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.billing.services.BillingSPService;

import billing.BillingBinder;

/**
 * A screen with the side menu: it stays bound to the billing service while it lives, for the menu's restore entry.
 */
public class MenuActivity extends FragmentActivity {

    private BillingSPService billingService;

    private final ServiceConnection billingConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            billingService = ((BillingBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingSPService.bind(this, billingConnection);
    }

    @Override
    protected void onDestroy() {
        unbindService(billingConnection);
        super.onDestroy();
    }

    /** The bound billing service; null until it is bound. */
    public BillingSPService getBillingService() {
        return billingService;
    }
}
