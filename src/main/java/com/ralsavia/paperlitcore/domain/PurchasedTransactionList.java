package com.ralsavia.paperlitcore.domain;

/**
 * The purchases the user made, as the billing service lists them.
 */
public class PurchasedTransactionList {
}
