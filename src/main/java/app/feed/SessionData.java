package app.feed;

import android.content.Context;

/**
 * The signed-in account as the startup check reads it: when its access ends, and whether the backend says it has
 * expired. {@link DownloadManager.SessionData} is the one implementation.
 */
public interface SessionData {

    /** The end of the account's access, "yyyy-MM-dd HH:mm:ss" in UTC; null when there is none. */
    String getExpiration(Context context);

    boolean isExpired();
}
