package com.ralsavia.paperlitcore.domain;

import com.ralsavia.reader.util.JsonModel;

/**
 * A purchase as the backend records it.
 */
public class PurchasedTransaction extends JsonModel<PurchasedTransaction> {
}
