package com.ralsavia.paperlitsp.presentation.view.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.android.filmtv.R;

import app.advertising.AdvertisingService;
import core.AppContext;
import remoteconfig.RemoteConfig;
import service.AdvertisingBinder;

/**
 * The home: hosts the newsstand screens in its container, and shows a progress indicator between the
 * "PPNativeHomeActivity.showProgress" and "PPNativeHomeActivity.hideProgress" broadcasts. It binds the ad service,
 * which starts and shows its banner in the home's banner container.
 */
public class PPNativeHomeActivity extends FragmentActivity {

    private final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean show = "PPNativeHomeActivity.showProgress".equals(intent.getAction());
            findViewById(R.id.home_progress).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    };

    private final ServiceConnection advertisingConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Only the ad service's own binder carries the service.
            if (binder instanceof AdvertisingBinder) {
                AdvertisingService advertising = ((AdvertisingBinder) binder).getService();
                advertising.initialize(AppContext.getInstance(), PPNativeHomeActivity.this, RemoteConfig.getInstance());
                advertising.showBanner(PPNativeHomeActivity.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_home);
        IntentFilter filter = new IntentFilter("PPNativeHomeActivity.showProgress");
        filter.addAction("PPNativeHomeActivity.hideProgress");
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, filter);
        bindService(new Intent(this, AdvertisingService.class), advertisingConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        unbindService(advertisingConnection);
        super.onDestroy();
    }
}
