package com.ralsavia.billing.services

import com.ralsavia.paperlitcore.domain.PurchasedTransaction

/**
 * The backend's answer to a transaction registration: whether it registered it, and the transaction as it answered
 * it (null when there was no answer).
 */
class TransactionResult(val isSuccessful: Boolean, val transaction: PurchasedTransaction?)
