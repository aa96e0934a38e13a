/*
 * Decides at startup whether the saved account is still usable and reports the outcome to one
 * registered listener on the main thread. start() first checks connectivity: offline ends at once;
 * with an account, the account is re-synced and its expiration checked; without one, purchases are
 * restored. Each path may then bind the billing service for a one-shot login request before
 * reporting. The appAccountList field is shared state, replaced by sync callbacks and read by the
 * later checks. Separately, a local broadcast receiver compares the current login state with a
 * stored snapshot and posts an update only when it changes.
 */
package app.presenter;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitsp.presentation.sso.SSOFragment;
import com.ralsavia.reader.util.HttpHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import api.RalsaviaApi;
import app.billing.BillingBinder;
import app.billing.BillingCallback;
import app.executor.PostExecutionThread;
import app.executor.StorageProvider;
import app.feed.AccountListener;
import app.feed.DownloadManager;
import app.feed.SessionData;
import app.logging.Logger;
import app.text.StringUtils;
import app.tracking.Analytics;

public class LoginStartupChecker implements Presenter {

    private Analytics loginBillingHelper;
    private DownloadManager appAccountList;
    private RalsaviaApi accountSyncer;
    private StorageProvider backgroundExecutor;
    private Context context;
    private PostExecutionThread mainThreadExecutor;
    private LocalBroadcastManager localBroadcastManager;
    private AccountListener sessionListener;
    private SSOFragment fragment;
    /**
     * Snapshot of isLoggedIn(), taken in the constructor and refreshed only when the
     * account-change receiver sees a different value.
     */
    private boolean wasLoggedIn;

    public LoginStartupChecker(Context context,
                               DownloadManager appAccountList,
                               RalsaviaApi accountSyncer,
                               Analytics loginBillingHelper,
                               StorageProvider backgroundExecutor,
                               PostExecutionThread mainThreadExecutor) {
        this.appAccountList = appAccountList;
        this.mainThreadExecutor = mainThreadExecutor;
        this.accountSyncer = accountSyncer;
        this.loginBillingHelper = loginBillingHelper;
        this.backgroundExecutor = backgroundExecutor;
        this.context = context;
        this.localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // isLoggedIn() dereferences appAccountList here, so the account list passed in must not be
        // null.
        updateLoggedInState();
    }

    private void checkAtStartup() {
        HttpHelper httpHelper = new HttpHelper();
        // When offline, no sync is attempted and the listener is told immediately.
        if (!httpHelper.isNetworkAvailable(context)) {
            Logger.log("checkForAccountAtStartup() - App offline");
            notifyLoginChecked();
            return;
        }

        // Both sync calls run on the background executor, so this method returns before any result
        // arrives.
        if (hasAccount()) {
            startExpirationSync();
        } else {
            startLoginSync();
        }
    }

    private void checkIfLoginExpired2() {
        Logger.log("checkIfLoginExpired() called. AppAccountList: " + appAccountList);
        // The expiration date check comes first; only a past date leads on to the account's own
        // isExpired() check in checkExpiration().
        if (isExpired2(appAccountList.getAccount())) {
            checkExpiration();
        } else {
            notifyLoginChecked();
        }
    }

    private void startExpirationSync() {
        backgroundExecutor.execute(()->{
            syncAccountForExpiration();
        });
    }

    private void startLoginSync() {
        backgroundExecutor.execute(()->{
            syncAccountForLogin();
        });
    }

    private void checkExpiration() {
        // An expired account first goes through the SSO expiration step on the background
        // executor, but both of its outcomes lead to checkBillingLogin() as well.
        if (appAccountList.getAccount().isExpired()) {
            backgroundExecutor.execute(()->{
                checkSsoExpiration();
            });
        } else {
            checkBillingLogin();
        }
    }

    /**
     * Returns false for a null account, an empty expiration, or text that fails to parse; only a
     * parsed time strictly before now counts as expired.
     */
    private boolean isExpired2(SessionData appAccount) {
        Logger.log("isExpired() appAccount: " + appAccount);
        if (appAccount != null) {
            String expirationMember = appAccount.getExpiration(context);
            if (!StringUtils.isEmpty(expirationMember)) {
                try {
                    // The expiration text is read as UTC in the year-month-day hour:minute:second
                    // pattern and compared with the current instant, so the device's time zone
                    // does not shift the result.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date expirationDate = dateFormat.parse(expirationMember);
                    Date now = Calendar.getInstance().getTime();
                    return expirationDate.before(now);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.log("isExpired() not expired");
        return false;
    }


    private BroadcastReceiver accountChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that leave the logged-in state unchanged are ignored; the snapshot is
            // updated before posting, so a repeat broadcast with the same state does nothing.
            if (hasLoginChanged()) {
                updateLoggedInState();
                postAccountUpdated();
            }
        }
    };

    private boolean hasLoginChanged() {
        return isLoggedIn() != wasLoggedIn;
    }

    private boolean hasAccount() {
        return !DownloadManager.isEmpty(appAccountList);
    }

    private void syncAccountForExpiration() {
        // Either result leads to the same expiration check: on error the previously held account
        // is checked, on success the synced one replaces it first.
        accountSyncer.startLogin(context, new RalsaviaApi.LoginCallback() {
            @Override
            public void onError(Exception error) {
                Logger.log("checkForSSOExpiration() - Failed to sync AppAccount. Check if expired with old AppAccount");
                checkIfLoginExpired2();
            }

            @Override
            public void onSuccess(DownloadManager account_) {
                appAccountList = account_;
                Logger.log("checkForSSOExpiration() - Success to sync AppAccount. Check expiration date");
                checkIfLoginExpired2();
            }
        });
    }

    private void syncAccountForLogin() {
        // The callback's parameter shadows the field, hence the explicit LoginStartupChecker.this;
        // an error or an empty result reports at once, while a non-empty one reports only after
        // the billing login finishes.
        accountSyncer.restorePurchases(context, new RalsaviaApi.LoginCallback() {
            @Override
            public void onError(Exception error) {
                notifyLoginChecked();
            }

            @Override
            public void onSuccess(DownloadManager appAccountList) {
                LoginStartupChecker.this.appAccountList = appAccountList;
                if (!DownloadManager.isEmpty(LoginStartupChecker.this.appAccountList)) {
                    bindBillingService(context, new BillingCallback() {
                        @Override
                        public void onFailure(String error) {
                            notifyLoginChecked();
                        }

                        @Override
                        public void onSuccess() {
                            notifyLoginChecked();
                        }

                        @Override
                        public void onProgress(int total, int count) {
                        }
                    });
                    // Called right after the bind is requested, without waiting for the service
                    // connection.
                    loginBillingHelper.syncLogin(LoginStartupChecker.this.appAccountList);
                } else {
                    notifyLoginChecked();
                }
                Logger.log("checkForSSOLogin() - Success to sync login AppAccount.");
            }
        });
    }

    private void checkSsoExpiration() {
        // Both outcomes of this callback continue to checkBillingLogin(), so the result itself is
        // never inspected.
        accountSyncer.setAnalyticsListener(new RalsaviaApi.LoginCallback() {
            @Override
            public void onError(Exception error) {
                checkBillingLogin();
            }

            @Override
            public void onSuccess(DownloadManager sessionData) {
                checkBillingLogin();
            }
        });
    }

    private void onAccountUpdated() {
        // The null check matters because destroy() and unregisterListener() clear the listener,
        // and already posted runnables can still run afterwards.
        if (sessionListener != null) {
            sessionListener.onAccountUpdated();
        }
    }

    private void onAccountExpired() {
        if (sessionListener != null) {
            sessionListener.onAccountExpired();
        }
    }

    private void postAccountUpdated() {
        mainThreadExecutor.post(() -> {
            onAccountUpdated();
        });
    }

    private void postAccountExpired() {
        mainThreadExecutor.post(this::onAccountExpired);
    }

    /**
     * Every end of the startup check leads here, and it is always reported to the listener as
     * onAccountExpired, posted to the main thread.
     */
    private void notifyLoginChecked() {
        postAccountExpired();
    }

    private void checkBillingLogin() {
        // Without a session no billing service is bound and the listener is told at once.
        if (appAccountList.hasSession()) {
            bindBillingService(context, new BillingCallback() {
                @Override
                public void onFailure(String error) {
                    notifyLoginChecked();
                }

                @Override
                public void onSuccess() {
                    notifyLoginChecked();
                }

                @Override
                public void onProgress(int total, int count) {
                }
            });
            loginBillingHelper.syncLogin(appAccountList);
        } else {
            notifyLoginChecked();
        }
    }

    // Binds to the billing service for a single login request, then unbinds.
    private void bindBillingService(Context context, BillingCallback callback) {
        ServiceConnection oneShotServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The connection unbinds itself after its first request, so each connection issues
                // a single requestLogin; the binder must be a BillingBinder or the cast throws
                // ClassCastException.
                BillingBinder binder = (BillingBinder) service;
                binder.getBillingService().requestLogin(callback, "auto");
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        BillingSPService.bind(context, oneShotServiceConnection);
    }

    private void updateLoggedInState() {
        wasLoggedIn = isLoggedIn();
    }

    @Override
    public void resume(Context context) {

    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        localBroadcastManager.unregisterReceiver(accountChangeReceiver);
        sessionListener = null;
        fragment = null;
    }


    public void start() {
        // The sign-out bind is requested straight after checkAtStartup() returns, not after its
        // background sync finishes.
        checkAtStartup();
        bindBillingAndSignOut();
    }

    public void bindBillingAndSignOut() {
        Context context = this.context;
        ServiceConnection oneShotServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                BillingBinder binder = (BillingBinder) service;
                // Signs out with both arguments null and then unbinds, so the connection serves
                // one call.
                binder.getBillingService().signOut(null,null);
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        BillingSPService.bind(this.context, oneShotServiceConnection);
    }


    /**
     * True when the account has a session and has not expired.
     */
    public boolean isLoggedIn() {
        return appAccountList.hasSession() && !appAccountList.getAccount().isExpired();
    }

    public void registerListener(AccountListener sessionListener) {
        // Only one listener is held; a later call replaces the previous one.
        this.sessionListener = sessionListener;
        localBroadcastManager.registerReceiver(accountChangeReceiver, new IntentFilter("AppAccountList.updateAppAccount"));
    }

    public void setFragment(SSOFragment fragment) {
        this.fragment = fragment;
    }

    public void unregisterListener() {
        this.sessionListener = null;
        localBroadcastManager.unregisterReceiver(accountChangeReceiver);
    }
}
