package issue.receivers

import app.config.AppSettings
import app.option.OptionType
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList
import com.ralsavia.reader.model.IssueModel

/**
 * Brings the user's archive and purchases into a list of issues: an issue of the archive becomes ARCHIVED, any
 * other that a valid purchased transaction covers becomes DOWNLOADABLE. The issues changed are kept in
 * [changedIssues].
 */
class ArchivedIssueMerger(configuration: AppSettings, transactions: PurchasedTransactionList) {

    private val checker = PurchasedIssueChecker(transactions)

    val changedIssues: MutableList<IssueModel> = mutableListOf()

    fun merge(issues: List<IssueModel>, archivedIssues: List<IssueModel>) {
        for (issue in issues) {
            val type = when {
                archivedIssues.any { issue.matches(it.publicationId, it.issueId) } -> OptionType.ARCHIVED
                issue.optionType == OptionType.ARCHIVED -> OptionType.ARCHIVED
                checker.findValidTransaction(issue) != null -> OptionType.DOWNLOADABLE
                else -> issue.optionType
            }
            if (type != issue.optionType) {
                issue.optionType = type
                changedIssues.add(issue)
            }
        }
    }
}
