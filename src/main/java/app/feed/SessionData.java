package app.feed;

import android.content.Context;

/**
 * A signed-in session as its readers see it: the user, when its access ends, and whether the backend says it has
 * expired. {@link DownloadManager.SessionData} is the one implementation.
 */
public interface SessionData {

    String getUserId();

    /** The end of the account's access, "yyyy-MM-dd HH:mm:ss" in UTC; null when there is none. */
    String getExpiration(Context context);

    boolean isExpired();
}
