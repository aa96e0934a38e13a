package billing;

/**
 * What the billing service tells a caller of its purchase sync: progress, a message, and that it is connected.
 */
public interface BillingCallback {

    void onProgress(int kind, int value);

    void onConnected();

    void onMessage(String message);
}
