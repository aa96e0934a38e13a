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

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.fragment.ContactUsDialogFragment;

import app.feed.AccountListener;
import app.feed.DownloadManager;
import app.issue.ListLoadInteractor;
import app.presenter.RestoreControllerFactory;
import app.presenter.LoginStartupChecker;
import app.presenter.LoginStartupCheckerFactory;
import app.presenter.ResideMenuListener;
import app.presenter.ResideMenuPresenter;
import app.tracking.Analytics;

import app.advertising.AdvertisingService;
import app.bookmarks.BookmarksFragment;
import app.bookmarks.MagazineFlowFragment;
import app.feed.PublicationLoadStatus;
import app.presentation.PublicationView;
import app.publications.PublicationModelList;
import app.injection2.AppInjector;
import home.NativeHomeBinder;
import core.AppContext;
import remoteconfig.RemoteConfig;
import service.AdvertisingBinder;

/**
 * The home: hosts the newsstand screens in its container, and shows a progress indicator between the
 * "PPNativeHomeActivity.showProgress" and "PPNativeHomeActivity.hideProgress" broadcasts. Its menu button opens the
 * side menu, whose sign-in entry and the magazine's signed-in module follow each sign-in and sign-out. It binds the ad
 * service, which starts and shows its banner in the home's banner container.
 */
public class PPNativeHomeActivity extends MenuActivity implements ResideMenuListener, AccountListener {

    private ResideMenuPresenter menu;
    private LoginStartupChecker account;

    /** What hands the hosted newsstand screen its publications; the app graph injects it. */
    public NativeHomeBinder nativeHomeBinder;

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
        AppInjector.injectNativeHome(this);
        setContentView(R.layout.activity_native_home);
        if (savedInstanceState == null) {
            show(getIntent());
        }
        IntentFilter filter = new IntentFilter("PPNativeHomeActivity.showProgress");
        filter.addAction("PPNativeHomeActivity.hideProgress");
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, filter);
        bindService(new Intent(this, AdvertisingService.class), advertisingConnection, BIND_AUTO_CREATE);
        SPApplication app = (SPApplication) getApplication();
        account = LoginStartupCheckerFactory.create(() -> app, () -> DownloadManager.getInstance(app), app::getApi,
                () -> new Analytics(app), app::getWorker, app::getMainThread).get();
        // The menu's live-configuration binder comes from the app graph; its billing holder and flags are read by
        // nothing yet.
        menu = new ResideMenuPresenter(new ListLoadInteractor(app.getWorker(), app.getMainThread(), app.getIssueStore()),
                app.getNavigator(), app.getConfiguration(), app.getGraph().provideListItemCallbacks(),
                RestoreControllerFactory.create(() -> LocalBroadcastManager.getInstance(this)).get(), null, this, null, account);
        menu.setActivity(this);
        account.registerListener(this);
        findViewById(R.id.home_menu).setOnClickListener(button -> {
            menu.reset();
            menu.update();
            menu.show();
        });
    }

    /** The menu's links to the newsstand ("ralsavia://openbookmarks" and others) and the contact form come back here. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        show(intent);
    }

    /**
     * Shows the contact form over the screen when the intent opens it, the bookmarks tab of the newsstand's
     * publications when it opens the bookmarks, else the magazine home (template 6).
     */
    private void show(Intent intent) {
        if (intent.getData() != null && "opencontactus".equals(intent.getData().getHost())) {
            new ContactUsDialogFragment().show(getSupportFragmentManager(), "contactus");
            return;
        }
        if (intent.getData() == null || !"openbookmarks".equals(intent.getData().getHost())) {
            showScreen(MagazineFlowFragment.Factory.newInstance(((SPApplication) getApplication()).getAnalytics()));
            return;
        }
        NativeHomeBinder publications = new NativeHomeBinder();
        publications.bind(new PublicationView() {
            @Override
            public void showMessage(String message) {
            }

            @Override
            public void showPurchaseResult(PublicationModelList list, String sku, PublicationLoadStatus result) {
                showScreen(BookmarksFragment.newInstance(PPNativeHomeActivity.this, list.getIds(), 6));
            }
        });
        publications.bind(this, null);
    }

    private void showScreen(Fragment screen) {
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, screen).commit();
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
    public void onAccountUpdated() {
        menu.addSsoButton();
        menu.invalidateMenu();
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.home_container);
        if (shown instanceof MagazineFlowFragment) {
            ((MagazineFlowFragment) shown).onAccountUpdated();
        }
    }

    /** The startup check is the splash's. */
    @Override
    public void onAccountExpired() {
    }

    @Override
    protected void onDestroy() {
        account.unregisterListener();
        menu.destroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        unbindService(advertisingConnection);
        super.onDestroy();
    }
}
