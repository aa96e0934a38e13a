package app.feed;

/**
 * Told of the signed-in account: when it changed, and when the startup check of it is done.
 */
public interface AccountListener {

    void onAccountUpdated();

    void onAccountExpired();
}
