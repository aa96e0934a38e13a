package issue.receivers

import android.annotation.SuppressLint
import com.ralsavia.paperlitcore.domain.PurchasedTransaction
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList
import com.ralsavia.reader.model.IssueModel
import com.ralsavia.reader.util.StreamUtils
import app.feed.Subscription

import java.util.Calendar
import java.util.Comparator
import java.util.Locale

/**
 * Helper class to find a valid transaction for an issue
 */
class PurchasedIssueChecker(mTransactions: PurchasedTransactionList) {

    /**
     * Sorted newest first once, at construction. A null or empty list is kept as is and makes
     * findValidTransaction return null.
     */
    private val transactions: List<PurchasedTransaction>? = sortTransactions(mTransactions)

    private fun isPurchasedIssue(model: IssueModel, transaction: PurchasedTransaction): Boolean {
        // A consumable covers the issue if this transaction already consumed it, or if it covers
        // the issue and still has quota left.
        return isConsumedIssue(transaction, model) || hasRemainingQuota(model, transaction)
    }

    private fun isIssueCovered(model: IssueModel, transaction: PurchasedTransaction): Boolean {
        return StreamUtils.isCoveredBy(transaction, model)
    }

    /**
     * Depends only on the transaction's start date and validity, not on which issue is asked
     * about.
     */
    private fun isDigitalValid(transaction: PurchasedTransaction): Boolean {
        val startDate = transaction.date
        val validity = transaction.subscription.validity
        return StreamUtils.isWithinValidity(startDate, validity)
    }

    private fun hasRemainingQuota(model: IssueModel, transaction: PurchasedTransaction): Boolean {
        val subscription = transaction.subscription
        return (StreamUtils.isCoveredBy(transaction, model)
                && isQuotaAvailable(transaction, subscription))
    }

    private fun sortTransactions(list: PurchasedTransactionList?): List<PurchasedTransaction>? {
        val result = list?.transactions
        // sortedWith returns a new list; the source transaction list is not reordered.
        return if (!result.isNullOrEmpty()) {
            result.sortedWith(PurchaseDateComparator())
        } else {
            result
        }
    }

    private fun matchesProductId(model: IssueModel?, transaction: PurchasedTransaction): Boolean {
        return model != null && model.number == transaction.subscription.issueId
    }

    /**
     * Finds a valid transaction for the given issue model.
     *
     *
     * This method iterates through the list of transactions and checks if a transaction
     * matches the issue model and is currently active. If such a transaction is found,
     * it is returned. If no such transaction is found, null is returned.
     *
     * @param model The issue model for which a valid transaction is being sought.
     * @return The valid transaction if found, or null if no valid transaction was found.
     */
    fun findValidTransaction(model: IssueModel?): PurchasedTransaction? {
        // Taken once so every transaction is checked against the same instant.
        val now = Calendar.getInstance().time
        if (model == null || transactions.isNullOrEmpty()) {
            return null
        }
        // Transactions are newest first, so the first active match is the most recent purchase.
        for (transaction in transactions) {
            val matches = matchesTransaction(transaction, model)
            if (matches && StreamUtils.isActiveAt(now, transaction.date)) {
                return transaction
            }
        }
        return null
    }

    /**
     * Checks if the specified issue has been consumed in the given transaction.
     *
     */
    fun isConsumedIssue(transaction: PurchasedTransaction, issueModel: IssueModel): Boolean {
        val consumedIssues = transaction.listIssuesConsumptions
        return consumedIssues.contains(issueModel.uniqueId)
    }

    private fun containsIssueKey(subscription: Subscription, model: IssueModel): Boolean {
        val keys = subscription.issueKeys
        return keys.any { key -> model.issueKey == key }
    }

    @SuppressLint("DefaultLocale")
    private fun matchesByProductType(
        transaction: PurchasedTransaction,
        model: IssueModel
    ): Boolean {
        val subscription = transaction.subscription
        // The issue's key must be listed in the subscription before its type is considered.
        if (containsIssueKey(subscription, model)) {
            // Types compare case-insensitively; "civil" is treated like "subscription", and
            // unknown types never match.
            val type = subscription.type.lowercase(Locale.getDefault())
            return when (type) {
                "civil",
                "subscription" -> isIssueCovered(model, transaction)

                "consumable" -> isPurchasedIssue(model, transaction)
                "digital" -> isDigitalValid(transaction)
                else -> false
            }
        }
        return false
    }

    private fun isQuotaAvailable(transaction: PurchasedTransaction, subscription: Subscription): Boolean {
        // For example, quantity 3 with 2 consumptions leaves quota; with 3 consumptions it does
        // not.
        return subscription.quantity > transaction.listIssuesConsumptions.size
    }

    private fun matchesTransaction(transaction: PurchasedTransaction, model: IssueModel): Boolean {
        val subscription = transaction.subscription
        if (subscription != null) {
            // Type-based subscriptions match by issue key and type; others match only when the
            // issue number equals the subscription's issueId.
            return if (subscription.isTypeBased()) {
                matchesByProductType(transaction, model)
            } else {
                matchesProductId(model, transaction)
            }
        }
        return false
    }

    class PurchaseDateComparator : Comparator<PurchasedTransaction> {
        override fun compare(o1: PurchasedTransaction, o2: PurchasedTransaction): Int {
            // Arguments are swapped to sort by date descending; transactions with a null date sort
            // last.
            return compareValues(o2.date, o1.date)
        }
    }
}
