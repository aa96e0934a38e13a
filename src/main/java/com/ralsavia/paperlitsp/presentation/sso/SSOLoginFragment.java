/*
 * The sign-in screen, built on SsoLoginPresenter, which the fragment makes in onCreate from the
 * application's shared objects. The fragment is both the presenter's login fragment and its
 * LoadingView, so progress, messages and the retry button come back through the LoadingView
 * methods. Three buttons start a login: form credentials as JSON, a typed one-time code, or Google
 * sign-in. Google sign-in returns through onActivityResult, which passes the server auth code and
 * e-mail on to the presenter. The presenter is destroyed with the fragment.
 */
package com.ralsavia.paperlitsp.presentation.sso;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.component.NavigationHandler;

import org.json.JSONException;
import org.json.JSONObject;

import account.AccountDeleter;
import account.SessionManager;
import app.presentation.LoadingView;
import app.presenter.SsoLoginPresenter;
import app.presenter.SsoPresenterFactory;
import errors.ErrorMessages;
import logging.AnalyticsLogger;
import tracking.Analytics;

/**
 * The sign-in screen: the configured form's username and password, a one-time code, or Google's sign-in, through
 * SsoLoginPresenter. It shows the presenter's progress and messages, and offers to sign in again.
 */
public class SSOLoginFragment extends Fragment implements LoadingView {

    /** The type of the configured login form. */
    private static final String LOGIN_TYPE = "sso";
    /**
     * Request code for the Google sign-in activity; onActivityResult handles only results that
     * carry it.
     */
    private static final int GOOGLE_SIGN_IN = 9001;

    private SPApplication app;
    private SsoLoginPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        // The application context is always this app's SPApplication, so its shared objects can be
        // read here.
        app = (SPApplication) requireContext().getApplicationContext();
        // The billing holder is stored by the presenter, not used.
        presenter = new SsoPresenterFactory(() -> app, app::getApi, app::getWorker, app::getMainThread,
                app::getConfiguration, app::getNavigator, AnalyticsLogger::new, () -> null, Analytics::new,
                NavigationHandler::new, () -> new SessionManager(app.getApi(), app.getWorker(), app.getMainThread()),
                () -> new AccountDeleter(app.getApi(), app.getWorker(), app.getMainThread())).get();
        // The fragment is registered twice, as the login fragment and as the screen, so presenter
        // results arrive through showProgress, dismissProgress, showMessage and showRetry.
        presenter.setLoginFragment(this);
        presenter.setLoginScreen(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        return inflater.inflate(R.layout.fragment_sso_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        // Sends the typed username and password as one JSON object under the "sso" login type.
        view.findViewById(R.id.sso_login).setOnClickListener(v -> presenter.loginWithJson(LOGIN_TYPE, formCredentials()));
        view.findViewById(R.id.sso_code_login).setOnClickListener(v -> presenter.loginWithCode(text(R.id.sso_code), LOGIN_TYPE));
        // Requests the e-mail and a server auth code for the configured Android client id; the
        // result comes back in onActivityResult under GOOGLE_SIGN_IN.
        view.findViewById(R.id.sso_google).setOnClickListener(v -> startActivityForResult(GoogleSignIn.getClient(requireActivity(),
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                        .requestServerAuthCode(app.getConfiguration().getClientIdAndroid()).build()).getSignInIntent(), GOOGLE_SIGN_IN));
        // Retrying hides this button and clears the message, which readies the screen for a new
        // attempt.
        view.findViewById(R.id.sso_retry).setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            showMessage(null);
        });
    }

    /**
     * Builds {"username": ..., "password": ...} from the two fields, including empty text; the
     * checked JSONException is rethrown unchecked so the click handler needs no try block.
     */
    private JSONObject formCredentials() {
        try {
            return new JSONObject().put("username", text(R.id.sso_username)).put("password", text(R.id.sso_password));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private String text(int id) {
        // requireView throws if the view is gone, so this must run only while the screen is shown,
        // as it does from the click handlers.
        return ((TextView) requireView().findViewById(id)).getText().toString();
    }

    /** Google's account signs in with the one-time code that its sign-in gave. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests go to super only.
        if (requestCode != GOOGLE_SIGN_IN) {
            return;
        }
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, and that error
            // is shown as the screen's message.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            presenter.loginWithGoogle(account.getServerAuthCode(), account.getEmail(), app.getConfiguration().getProjectId());
        } catch (ApiException e) {
            showMessage(ErrorMessages.fromException(e, requireContext()));
        }
    }

    /** A social sign-in has given the session: the signed-in account is read from the backend. */
    public void onAccessToken(String accessToken) {
        // The token itself is not used; the navigator reloads the account from the backend.
        app.getNavigator().refreshAccount();
    }

    @Override
    public void onDestroy() {
        // Destroying the presenter before super stops its work from reaching a fragment that is
        // going away.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        setVisible(R.id.sso_progress, true);
    }

    @Override
    public void dismissProgress() {
        setVisible(R.id.sso_progress, false);
    }

    @Override
    public void showMessage(String message) {
        // Messages can arrive after the view is destroyed; in that case they are dropped.
        View view = getView();
        if (view != null) {
            ((TextView) view.findViewById(R.id.sso_message)).setText(message);
        }
    }

    @Override
    public void showRetry() {
        setVisible(R.id.sso_retry, true);
    }

    /** The screen's results come on the main thread, and may come once it has gone. */
    private void setVisible(int id, boolean visible) {
        // Null once the view is destroyed, in which case the change is skipped.
        View view = getView();
        if (view != null) {
            view.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
