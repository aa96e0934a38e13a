package callbacks;

/**
 * Told at once, on the caller's thread, of the analytics events that the screen shows something for.
 */
public interface UiListener {

    void onIssueOpened();

    void onPublished(String id);

    void onSubscriptionEvent();

    void onSingleEvent();

    void onChannelSelected();

    void onNewsstandSelected();

    void onWebContentSelected();
}
