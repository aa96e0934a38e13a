// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth), which no registry serves: only the members
// the app calls.
package com.google.android.gms.auth.api.signin;

/** The Google account that signed in, with the one-time code that the app's backend exchanges. */
public class GoogleSignInAccount {

    private final String email;
    private final String serverAuthCode;

    GoogleSignInAccount(String email, String serverAuthCode) {
        this.email = email;
        this.serverAuthCode = serverAuthCode;
    }

    public String getEmail() {
        return email;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
