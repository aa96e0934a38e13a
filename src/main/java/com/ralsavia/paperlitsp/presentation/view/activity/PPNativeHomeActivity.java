package com.ralsavia.paperlitsp.presentation.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.SPApplication;

import app.feed.DownloadManager;
import app.issue.ListLoadInteractor;
import app.presenter.BroadcastManagerFactory;
import app.presenter.LoginStartupCheckerFactory;
import app.presenter.ResideMenuListener;
import app.presenter.ResideMenuPresenter;
import app.tracking.Analytics;

/**
 * The home: hosts the newsstand screens in its container, and shows a progress indicator between the
 * "PPNativeHomeActivity.showProgress" and "PPNativeHomeActivity.hideProgress" broadcasts. Its menu button opens the
 * side menu.
 */
public class PPNativeHomeActivity extends MenuActivity implements ResideMenuListener {

    private ResideMenuPresenter menu;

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
        SPApplication app = (SPApplication) getApplication();
        // The menu's live-configuration binder (app.ui.LocalizedViewBinder) comes with the app graph; its billing
        // holder and flags are read by nothing yet.
        menu = new ResideMenuPresenter(new ListLoadInteractor(app.getWorker(), app.getMainThread(), app.getIssueStore()),
                app.getNavigator(), app.getConfiguration(), null,
                BroadcastManagerFactory.create(() -> LocalBroadcastManager.getInstance(this)).get(), null, this, null,
                LoginStartupCheckerFactory.create(() -> app, () -> DownloadManager.getInstance(app), app::getApi,
                        () -> new Analytics(app), app::getWorker, app::getMainThread).get());
        menu.setActivity(this);
        findViewById(R.id.home_menu).setOnClickListener(button -> {
            menu.reset();
            menu.update();
            menu.show();
        });
    }

    @Override
    public void onBackPressed() {
        if (!menu.onBackPressed(this)) {
            super.onBackPressed();
        }
    }

    /** Without a section, the container is emptied. */
    @Override
    public void onSectionChanged(String section) {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.home_container);
        if (section == null && shown != null) {
            getSupportFragmentManager().beginTransaction().remove(shown).commit();
        }
    }

    @Override
    protected void onDestroy() {
        menu.destroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        super.onDestroy();
    }
}
