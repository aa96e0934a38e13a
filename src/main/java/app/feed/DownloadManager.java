package app.feed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.reader.util.Configuration;

import core.AppContext;
import text.StringUtils;

/**
 * The app's store of what it keeps between runs: here the signed-in session, in the app's preferences. It is the
 * app's account list: each change of the account is told as "AppAccountList.updateAppAccount".
 */
public class DownloadManager {

    private static final String SESSION = "session";

    private final Context context;
    private final SharedPreferences preferences;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        preferences = context.getSharedPreferences("download_manager", Context.MODE_PRIVATE);
    }

    /** The store is the preferences themselves, so every instance sees the same data. */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    /** True when there is no list, or no account in it. */
    public static boolean isEmpty(DownloadManager accounts) {
        return accounts == null || !accounts.getAccount().hasData();
    }

    /** The signed-in session; null when there is none. */
    public SessionData readSessionData() {
        String json = preferences.getString(SESSION, null);
        return json == null ? null : new SessionData().setData(json);
    }

    /** The signed-in session, as a sign-in's answer gives it; null when there is none. */
    public SessionData getSessionData() {
        return readSessionData();
    }

    /** The signed-in account; an empty one when there is none. */
    public SessionData getAccount() {
        SessionData session = readSessionData();
        return session == null ? new SessionData() : session;
    }

    /** True when the account has a session token. */
    public boolean hasSession() {
        return !StringUtils.isEmpty(getAccount().getSsoSessionToken());
    }

    /** Where what the store holds comes from: the signed-in session; null when there is none. */
    public SessionData getSource() {
        return readSessionData();
    }

    /** The session is also the signed-in user's profile, as the backend's login answers both. */
    public void saveSessionData(SessionData session) {
        preferences.edit().putString(SESSION, session.toString()).apply();
        AppContext.getInstance().setUserProfile(new AppContext.UserProfile().setData(session.toString()));
        announceUpdate();
    }

    public void clearSessionData() {
        preferences.edit().remove(SESSION).apply();
        AppContext.getInstance().setUserProfile(null);
        announceUpdate();
    }

    /** A session as the backend's login answers it: the session token and the user's id. */
    private void announceUpdate() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("AppAccountList.updateAppAccount"));
    }

    /**
     * A session as the backend's login answers it: the session token and the user's id, with the account's
     * expiration date and expired flag when the backend gives them.
     */
    public static class SessionData extends Configuration<SessionData> implements app.feed.SessionData {

        public String getSsoSessionToken() {
            return getStringForKey("token");
        }

        public String getLoginUserId() {
            return getStringForKey("userId");
        }

        @Override
        public String getUserId() {
            return getLoginUserId();
        }

        @Override
        public String getExpiration(Context context) {
            return getStringForKey("expirationDate");
        }

        @Override
        public boolean isExpired() {
            return getBooleanForKey("expired");
        }
        /** The session's user: see {@link #getLoginUserId}. */
        public String getIdentifier() {
            return getLoginUserId();
        }
    }
}
