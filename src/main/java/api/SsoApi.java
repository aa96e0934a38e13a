package api;

import android.content.Context;

/**
 * The backend's sign-in calls: RalsaviaApi's (a login form's or a one-time code's credentials, a social network's
 * access token, the session's end), with Google's sign-in and the account's deletion. {@link RemoteApi} is the one
 * implementation.
 */
public interface SsoApi extends RalsaviaApi {

    /** Exchanges the code of Google's sign-in for an access token. */
    void googleLogin(Context context, String code, String clientId, String siteId, StringCallback callback);

    /** Asks the backend to delete the signed-in user's account; true when it took the request. */
    boolean deleteAccount();
}
