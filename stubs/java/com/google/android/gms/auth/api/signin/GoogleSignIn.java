// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth), which no registry serves: only the members the app
// calls. Nobody signs in until a test's own call names the account that the sign-in gives.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/** Google's sign-in: its client, and the account that its sign-in screen answered. */
public final class GoogleSignIn {

    /** Google's status code of a sign-in the user left. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount account;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** The account that signed in; without one, the sign-in was cancelled. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return account != null ? new Task<>(account, null) : new Task<>(null, new ApiException(SIGN_IN_CANCELLED));
    }

    /** Test hook: the sign-in gives this account from now on. */
    public static void signInAs(String email, String serverAuthCode) {
        account = new GoogleSignInAccount(email, serverAuthCode);
    }

    /** Test hook: nobody signs in. */
    public static void reset() {
        account = null;
    }
}
