package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsavia.reader.util.Configuration;

/**
 * The app's store of what it keeps between runs: here the signed-in session, in the app's preferences.
 */
public class DownloadManager {

    private static final String SESSION = "session";

    private final SharedPreferences preferences;

    private DownloadManager(Context context) {
        preferences = context.getSharedPreferences("download_manager", Context.MODE_PRIVATE);
    }

    /** The store is the preferences themselves, so every instance sees the same data. */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    /** The signed-in session; null when there is none. */
    public SessionData readSessionData() {
        String json = preferences.getString(SESSION, null);
        return json == null ? null : new SessionData().setData(json);
    }

    /** Where what the store holds comes from: the signed-in session; null when there is none. */
    public SessionData getSource() {
        return readSessionData();
    }

    public void saveSessionData(SessionData session) {
        preferences.edit().putString(SESSION, session.toString()).apply();
    }

    public void clearSessionData() {
        preferences.edit().remove(SESSION).apply();
    }

    /** A session as the backend's login answers it: the session token and the user's id. */
    public static class SessionData extends Configuration<SessionData> {

        public String getSsoSessionToken() {
            return getStringForKey("token");
        }

        public String getLoginUserId() {
            return getStringForKey("userId");
        }

        /** The session's user: see {@link #getLoginUserId}. */
        public String getIdentifier() {
            return getLoginUserId();
        }
    }
}
