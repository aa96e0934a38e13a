package core;

import com.ralsavia.paperlitcore.domain.PurchasedTransaction;

import java.util.List;

/**
 * Holds what the billing service knows: the user's purchased transactions.
 */
public interface ServiceHolder {

    List<PurchasedTransaction> getPurchasedTransactions();

    /** The purchased transactions, under the name the home screen reads them by. */
    default List<PurchasedTransaction> getTransactionList() {
        return getPurchasedTransactions();
    }
}
