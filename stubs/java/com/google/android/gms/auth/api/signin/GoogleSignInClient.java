// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth), which no registry serves: only the members
// the app calls.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/** Opens Google's sign-in screen. */
public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
