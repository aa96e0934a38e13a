package com.ralsavia.paperlitsp.presentation.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.android.filmtv.R;

/**
 * The home: hosts the newsstand screens in its container, and shows a progress indicator between the
 * "PPNativeHomeActivity.showProgress" and "PPNativeHomeActivity.hideProgress" broadcasts.
 */
public class PPNativeHomeActivity extends FragmentActivity {

    private final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean show = "PPNativeHomeActivity.showProgress".equals(intent.getAction());
            findViewById(R.id.home_progress).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_home);
        IntentFilter filter = new IntentFilter("PPNativeHomeActivity.showProgress");
        filter.addAction("PPNativeHomeActivity.hideProgress");
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        super.onDestroy();
    }
}
