/*
 * Carries a list of PurchasedTransaction across a Parcel, so the list can travel in intents.
 * writeToParcel writes each transaction's toString text as one entry of a string list, and CREATOR
 * reads that list back and rebuilds each transaction with setData. The two sides must keep the
 * same single string list, in the same order.
 */
package com.ralsavia.paperlitcore.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchases the user made, as the billing service lists them. It travels in intents as its transactions' JSON.
 */
public class PurchasedTransactionList implements Parcelable {

    public static final Creator<PurchasedTransactionList> CREATOR = new Creator<PurchasedTransactionList>() {
        @Override
        public PurchasedTransactionList createFromParcel(Parcel in) {
            List<PurchasedTransaction> transactions = new ArrayList<>();
            // Reads the string list that writeToParcel wrote; each entry becomes one transaction,
            // in its original order.
            for (String json : in.createStringArrayList()) {
                transactions.add(new PurchasedTransaction().setData(json));
            }
            return new PurchasedTransactionList(transactions);
        }

        @Override
        public PurchasedTransactionList[] newArray(int size) {
            return new PurchasedTransactionList[size];
        }
    };

    /**
     * Held exactly as passed to the constructor, so getTransactions hands back that same list.
     */
    private final List<PurchasedTransaction> transactions;

    public PurchasedTransactionList(List<PurchasedTransaction> transactions) {
        this.transactions = transactions;
    }

    public List<PurchasedTransaction> getTransactions() {
        return transactions;
    }

    public int getCount() {
        return transactions.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        List<String> json = new ArrayList<>();
        for (PurchasedTransaction transaction : transactions) {
            // Each transaction's toString text is what createFromParcel parses back with setData.
            json.add(transaction.toString());
        }
        out.writeStringList(json);
    }
}
