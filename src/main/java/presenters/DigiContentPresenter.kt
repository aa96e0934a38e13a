package presenters

import app.issue.IssueTocContract
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList
import com.ralsavia.reader.model.IssueModel
import com.ralsavia.reader.model.issue.PPIssue
import core.ServiceHolder
import digicontent.DigiContentItem
import errors.ErrorBundle
import issue.receivers.PurchasedIssueChecker
import logging.Logger

/**
 * The digital-content dialog's presenter: it loads an issue's table of contents and the issue through the table of
 * contents loader, and tells whether one of the user's purchases gives the issue.
 */
open class DigiContentPresenter(
    private val tocLoader: IssueTocContract,
    private val services: ServiceHolder
) : IssueTocContract.IssueTocCallback {

    private var view: DigiContentView? = null

    fun attachView(view: DigiContentView) {
        this.view = view
    }

    fun isIssueOwned(issue: IssueModel): Boolean =
        PurchasedIssueChecker(PurchasedTransactionList(services.purchasedTransactions)).findValidTransaction(issue) != null

    fun loadDigiContent(issue: IssueModel) {
        tocLoader.load(issue.digiContentUrl, this, issue)
    }

    override fun onTocLoaded(items: List<DigiContentItem>) {
        view?.showDigiContentList(items)
    }

    override fun onIssueBuilt(issue: PPIssue) {
        view?.bindIssue(issue)
    }

    override fun onError(errorBundle: ErrorBundle) {
        Logger.error("No digital content: " + errorBundle.message)
    }
}
