package com.ralsavia.paperlitcore.domain;

import java.util.List;

/**
 * The purchases the user made, as the billing service lists them.
 */
public class PurchasedTransactionList {

    private final List<PurchasedTransaction> transactions;

    public PurchasedTransactionList(List<PurchasedTransaction> transactions) {
        this.transactions = transactions;
    }

    public List<PurchasedTransaction> getTransactions() {
        return transactions;
    }
}
