package app.feed;

/**
 * A signed-in session as its readers see it: {@link DownloadManager.SessionData} is the one implementation.
 */
public interface SessionData {

    String getUserId();
}
