/*
 * Drives sign-in, logout and account deletion for a login screen through SsoApi. Each login entry
 * point builds a JSON payload, posts a progress indicator through the UI executor, then runs the
 * SsoApi call on the background executor. Callbacks report back through showResult, which posts to
 * the UI thread and either updates the LoadingView or, with no screen set, shows a Toast. A
 * successful code or form sign-in stores the user id, syncs purchases through a bound billing
 * service, tracks the session and broadcasts an account change. The social-token path calls
 * loginFragment directly, so setLoginFragment must have been called first.
 */
package app.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitsp.presentation.sso.SSOLoginFragment;
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPDialog;
import com.ralsavia.paperlitsp.presentation.view.component.NavigationHandler;

import account.AccountDeleter;
import account.SessionManager;
import api.SsoApi;
import app.AppContext;
import billing.BillingBinder;
import billing.BillingCallback;
import billing.ServiceHolder;
import app.config.AppConfiguration;
import errors.ErrorMessages;
import executor.PostExecutionThread;
import executor.ThreadExecutor;
import failure.ErrorBundle;
import logging.AnalyticsLogger;
import navigation.Navigator;
import provider.ConfigProvider;
import app.feed.DownloadManager;
import app.feed.SessionData;
import text.StringUtils;
import tracking.Analytics;
import app.presentation.LoadingView;

import org.json.JSONException;
import org.json.JSONObject;

public class SsoLoginPresenter implements Presenter {
    /**
     * context, sessionManager and loginScreen are package-visible because DeleteAccountCallback
     * and DeleteSuccessCallback read them.
     */
    final Context context;
    final SessionManager sessionManager;
    LoadingView loginScreen;
    private final PostExecutionThread uiExecutor;
    private final ThreadExecutor backgroundExecutor;
    private final Navigator navigator;
    private final ConfigProvider config;
    private final SsoApi ssoApi;
    private final Analytics tracker;
    private final AnalyticsLogger analytics;
    private final ServiceHolder billing;
    private final AppConfiguration settings;
    private final NavigationHandler navigationHandler;
    private SSOLoginFragment loginFragment;
    /**
     * Set when the billing service connects and cleared on disconnect.
     */
    private BillingSPService billingService;
    private final AccountDeleter accountDeleter;

    public SsoLoginPresenter(Context context, SsoApi ssoApi, ThreadExecutor backgroundExecutor,
                             PostExecutionThread uiExecutor, AppConfiguration settings, Navigator navigator,
                             AnalyticsLogger analytics, ServiceHolder billing, Analytics tracker,
                             NavigationHandler navigationHandler, SessionManager sessionManager,
                             AccountDeleter accountDeleter) {
        this.context = context;
        this.ssoApi = ssoApi;
        this.settings = settings;
        this.navigator = navigator;
        this.uiExecutor = uiExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.analytics = analytics;
        this.billing = billing;
        this.tracker = tracker;
        this.navigationHandler = navigationHandler;
        this.sessionManager = sessionManager;
        this.accountDeleter = accountDeleter;
        config = ConfigProvider.getInstance();
    }

    /**
     * The first argument, despite its name, is used as the social type; e.g. loginWithGoogleToken
     * passes "GOOGLE" here.
     */
    public void loginWithSocial(String json, String oauthToken) {
        loginWithSocialTokenPair(json, oauthToken);
    }

    /**
     * Sends {"credentials": {"code": code}, "loginType": socialType} through signInWithCode.
     */
    public void loginWithCode(String code, String socialType) {
        JSONObject credentials = buildCodeJson(code, socialType);
        submitCredentials(credentials);
    }

    /**
     * The content object is nested unchanged under "credentials" and submitted through
     * signInWithForm.
     */
    public void loginWithJson(String socialType, JSONObject content) {
        JSONObject credentials = buildLoginJson(socialType, content);
        submitSocialCredentials(credentials);
    }

    /**
     * Sends {"accessToken": accessToken, "socialType": socialType} through signInWithSocialToken.
     */
    public void loginWithSocialTokenPair(String socialType, String accessToken) {
        JSONObject credentials = buildSocialJson(socialType, accessToken);
        submitSocialToken(credentials);
    }

    /**
     * Progress is posted to the UI executor first; the sign-in call then runs on the background
     * executor, never on the calling thread.
     */
    public void submitCredentials(final JSONObject credentials) {
        showProgress();
        backgroundExecutor.execute(() -> loginWithCredentials(credentials));
    }

    public void submitSocialCredentials(final JSONObject credentials) {
        showProgress();
        backgroundExecutor.execute(() -> loginWithSocialAccount(credentials));
    }

    public void submitSocialToken(final JSONObject credentials) {
        showProgress();
        backgroundExecutor.execute(() -> loginWithSocialToken(credentials));
    }

    public void loginWithGoogle(String oauthToken, String username, String siteId) {
        startGoogleLogin(oauthToken, username, siteId);
    }

    public void setLoginFragment(SSOLoginFragment ssoLoginFragment) {
        this.loginFragment = ssoLoginFragment;
    }

    /**
     * Does nothing without a UI executor. A null errorCode means success with no message, and the
     * Toast fallback skips empty messages.
     */
    public void showResult(final String errorCode, final boolean showRetry) {
        if (uiExecutor == null) {
            return;
        }
        uiExecutor.post(() -> showResultMessage(errorCode, showRetry));
    }

    /**
     * The spinner goes on the dialog when one is given, otherwise on the login screen. On error,
     * showResult("Error", false) also runs, which updates the login screen or shows a Toast.
     */
    public void logout(@Nullable final PPDialog dialog) {
        if (dialog != null) {
            dialog.showSpinner();
        } else {
            showProgress();
        }
        sessionManager.logout(new SessionManager.LogoutCallback() {
            @Override
            public void onSuccess() {
                if (dialog != null) {
                    dialog.setResultText(context.getString(R.string.sp_logout_result_success));
                }
                if (loginScreen != null) {
                    loginScreen.dismissProgress();
                    loginScreen.showRetry();
                }
            }

            @Override
            public void onError(@Nullable ErrorBundle errorBundle) {
                if (dialog != null) {
                    dialog.setResultText(context.getString(R.string.sp_logout_result_error));
                }
                showResult("Error", false);
            }
        });
    }

    /**
     * This and openUrlInBrowser behave identically: both send the same local broadcast.
     */
    public void openUrl(Context context, String url) {
        openBrowserUrl(context, url);
    }

    public void openUrlInBrowser(Context context, String url) {
        openBrowserUrl(context, url);
    }

    /**
     * dialog must be non-null. The chain runs DeleteAccountCallback, then a logout, then
     * DeleteSuccessCallback, which sets the final dialog text.
     */
    public void deleteAccount(final PPDialog dialog) {
        dialog.showSpinner();
        accountDeleter.delete(new DeleteAccountCallback(this, dialog));
    }

    public void setLoginScreen(LoadingView loginScreen) {
        this.loginScreen = loginScreen;
    }

    /**
     * Nothing is shown when anchor is null.
     */
    public void showSnackbar(View anchor, String message) {
        if (anchor != null) {
            Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void destroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @NonNull
    private JSONObject buildLoginJson(String socialType, JSONObject credentials) {
        final JSONObject json = new JSONObject();
        try {
            json.put("credentials", credentials);
            json.put("loginType", socialType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @NonNull
    private JSONObject buildCodeJson(String code, String socialType) {
        final JSONObject credentials = new JSONObject();
        try {
            credentials.put("code", code);
        } catch (JSONException e) {
            // Unlike the other builders this rethrows, and since loginWithCode calls it before
            // submitCredentials, the exception reaches the caller before any progress is shown.
            throw new RuntimeException(e);
        }
        return buildLoginJson(socialType, credentials);
    }

    @NonNull
    private JSONObject buildSocialJson(String socialType, String accessToken) {
        // A failed put is printed and the partly filled object is returned.
        final JSONObject json = new JSONObject();
        try {
            json.put("accessToken", accessToken);
            json.put("socialType", socialType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Google sign-in takes two round trips: googleLogin exchanges the code for an access token,
     * then loginWithSocial("GOOGLE", token) posts progress again and starts a second background
     * call. The username argument travels on as googleLogin's clientId.
     */
    private void startGoogleLogin(String oauthToken, String username, String siteId) {
        showProgress();
        backgroundExecutor.execute(() -> loginWithGoogleToken(oauthToken, username, siteId));
    }

    /**
     * Each call returns a new editor on the "PPAnalytics.preferences" file, so changes must be
     * applied on that same editor.
     */
    private SharedPreferences.Editor prefs() {
        return context.getSharedPreferences("PPAnalytics.preferences", Context.MODE_PRIVATE).edit();
    }

    private boolean hasLoginScreen() {
        return loginScreen != null;
    }

    /**
     * onLoginSuccess runs right after the billing bind starts, and again if the billing callback
     * reports onConnected, so the success steps can happen twice for one sign-in.
     */
    private void loginWithCredentials(JSONObject credentials) {
        try {
            ssoApi.signInWithCode(context, credentials, new SsoApi.LoginCallback() {
                @Override
                public void onError(Exception exception) {
                    showResult(ErrorMessages.fromException(exception, context), false);
                }

                @Override
                public void onSuccess(DownloadManager session) {
                    BillingCallback callback = new BillingCallback() {
                        @Override
                        public void onProgress(int kind, int value) {
                        }

                        @Override
                        public void onConnected() {
                            onLoginSuccess(session);
                        }

                        @Override
                        public void onMessage(String message) {
                        }
                    };
                    bindBillingService(context, callback);
                    onLoginSuccess(session);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            showResult("Error", true);
        }
    }

    private void loginWithSocialAccount(JSONObject credentials) {
        try {
            ssoApi.signInWithForm(context, credentials, new SsoApi.LoginCallback() {
                @Override
                public void onError(Exception exception) {
                    showResult(ErrorMessages.fromException(exception, context), false);
                }

                @Override
                public void onSuccess(DownloadManager session) {
                    BillingCallback callback = new BillingCallback() {
                        @Override
                        public void onProgress(int kind, int value) {
                        }

                        @Override
                        public void onConnected() {
                            onLoginSuccess(session);
                        }

                        @Override
                        public void onMessage(String message) {
                        }
                    };
                    bindBillingService(context, callback);
                    // Only the signInWithForm path records the "login" event.
                    tracker.trackEvent("login");
                    onLoginSuccess(session);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            showResult("Error", true);
        }
    }

    /**
     * On success the token goes to the login fragment and showResult(null, false) clears progress;
     * no user id, billing sync or account broadcast happens on this path.
     */
    private void loginWithSocialToken(JSONObject credentials) {
        try {
            ssoApi.signInWithSocialToken(context, credentials, new SsoApi.StringCallback() {
                @Override
                public void onSuccess(String access_token) {
                    loginFragment.onAccessToken(access_token);
                    showResult(null, false);
                }

                @Override
                public void onError(Exception e) {
                    showResult(ErrorMessages.fromException(e, context), false);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            showResult("Error", false);
        }
    }

    /**
     * Only the token exchange happens here; a successful token continues through the social-token
     * login.
     */
    private void loginWithGoogleToken(String code, String clientId, String siteId) {
        try {
            ssoApi.googleLogin(context, code, clientId, siteId, new SsoApi.StringCallback() {
                @Override
                public void onSuccess(String access_token) {
                    loginWithSocial("GOOGLE", access_token);
                }

                @Override
                public void onError(Exception e) {
                    showResult(ErrorMessages.fromException(e, context), false);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            showResult("Error", false);
        }
    }

    /**
     * With no screen, a non-empty message becomes a short Toast. With a screen, progress is
     * dismissed and the message, which may be null, is shown, followed by retry when requested.
     */
    private void showResultMessage(String message, boolean showRetry) {
        if (!hasLoginScreen()) {
            if (!StringUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (loginScreen != null) {
            loginScreen.dismissProgress();
            loginScreen.showMessage(message);
            if (showRetry) {
                loginScreen.showRetry();
            }
        }
    }

    /**
     * Posts showLoginScreenProgress, which calls loginScreen.showProgress. Nothing happens without a UI
     * executor or a login screen.
     */
    private void showProgress() {
        if (uiExecutor == null) {
            return;
        }
        uiExecutor.post(this::showLoginScreenProgress);
    }

    /**
     * The privacy URL string is shown only when it is non-empty; showMessage displays it through
     * the navigation handler with the application context.
     */
    private void showPolicyLink() {
        final String privacy = context.getString(R.string.sp_sso_privacy_url);
        if (!StringUtils.isEmpty(privacy)) {
            uiExecutor.post(() -> showMessage(privacy));
        }
    }

    /**
     * Runs in this order: store the user id, show the policy link, track the session, broadcast
     * the account change, then finish with showResult(null, true), which dismisses progress and
     * shows retry.
     */
    private void onLoginSuccess(DownloadManager session) {
        saveUserId(session);
        showPolicyLink();
        tracker.trackSession(session);
        broadcastAccountChange(context);
        showResult(null, true);
    }

    private void showMessage(String message) {
        navigationHandler.showText(AppContext.getInstance(), message);
    }

    private void showLoginScreenProgress() {
        if (!hasLoginScreen()) {
            return;
        }
        loginScreen.showProgress();
    }

    /**
     * The local broadcast carries "url" and "ppbt" = "header" extras, and is sent through the
     * LocalBroadcastManager of the context argument, not the presenter's field.
     */
    private void openBrowserUrl(Context context, String url) {
        final Intent intent = new Intent("com.ralsavia.reader.receiver.BrowserUrlBroadcastReceiver");
        intent.putExtra("url", url);
        intent.putExtra("ppbt", "header");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * On connection the binder is cast to BillingBinder, a purchase sync with "auto" is started,
     * and the service is unbound immediately after the sync call returns.
     */
    private void bindBillingService(Context context, BillingCallback callback) {
        BillingSPService.bind(context, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                final BillingBinder binder = (BillingBinder) service;
                billingService = binder.getService();
                billingService.syncPurchases("auto", callback);
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                billingService = null;
            }
        });
    }

    /**
     * apply() writes asynchronously; the id comes from the session's SessionData.
     */
    private void saveUserId(DownloadManager session) {
        final SessionData sessionData = session.getSessionData();
        final SharedPreferences.Editor editor = prefs();
        editor.putString("sso_user_id", sessionData.getUserId());
        editor.apply();
    }

    /**
     * The "SSOLoginPresenter.accountChange" intent carries no extras, so receivers must read
     * account state elsewhere.
     */
    private void broadcastAccountChange(Context context) {
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        final Intent intent = new Intent("SSOLoginPresenter.accountChange");
        broadcastManager.sendBroadcast(intent);
    }
}
