package api;

import com.ralsavia.billing.registration.TransactionRegistrationRequestData;
import com.ralsavia.billing.services.TransactionResult;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;

import logging.Logger;

/**
 * BackendApi on the backend itself: the transaction is POSTed with the device's id, through the RequestValidator, to
 * the configured register-transaction URL. It is registered when the backend answers "registered"; no answer, or an
 * error, is a failure.
 */
public class RemoteBackendApi implements BackendApi {

    private final RequestValidator requests;

    public RemoteBackendApi(RequestValidator requests) {
        this.requests = requests;
    }

    @Override
    public TransactionResult registerTransaction(TransactionRegistrationRequestData data) {
        try {
            PostRequest answer = requests.post(requests.getConfiguration().getRegisterTransactionUrl(),
                    data.toJson().put("deviceId", requests.getDevice().getStringForKey("deviceId")));
            return new TransactionResult(answer.getBooleanForKey("registered"), new PurchasedTransaction().setData(answer.toString()));
        } catch (Exception e) {
            Logger.warn("Transaction not registered: " + e.getMessage());
            return new TransactionResult(false, null);
        }
    }
}
