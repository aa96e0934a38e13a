package app.analytics2;

/**
 * A track() call that waits until the hub has started.
 */
class PendingEvent {

    private final String key;
    private final String value;

    PendingEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    String getKey() {
        return key;
    }

    String getValue() {
        return value;
    }
}
