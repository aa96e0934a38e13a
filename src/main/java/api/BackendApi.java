package api;

import com.ralsavia.billing.registration.TransactionRegistrationRequestData;
import com.ralsavia.billing.services.TransactionResult;

/**
 * The app's own call to its backend for purchases: registering a store transaction.
 */
public interface BackendApi {

    /** Registers the purchase; the result says whether the backend registered it. */
    TransactionResult registerTransaction(TransactionRegistrationRequestData data);
}
