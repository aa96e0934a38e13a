package app.billing;

/**
 * Told how a billing request for the signed-in account went.
 */
public interface BillingCallback {

    void onFailure(String error);

    void onSuccess();

    void onProgress(int total, int count);
}
