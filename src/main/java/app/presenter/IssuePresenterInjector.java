/*
 * Static setters that assign IssueDetailPresenter's package-private dependencies, one field per
 * method and with no checks. A value set after the presenter's constructor has run is not seen by
 * its PurchaseReceiver, which keeps the billing and purchase-list values it was built with.
 */
package app.presenter;

import app.analytics.IssueModelMapper;
import app.billing.Billing;
import app.config.AppSettings;
import app.issue.IssueLoadContract;
import app.task.TaskRunner;
import api.SsoApi;

public final class IssuePresenterInjector
{
    public static void setSsoApi(IssueDetailPresenter presenter, SsoApi ssoApi)
    {
        presenter.ssoApi = ssoApi;
    }

    public static void setBilling(IssueDetailPresenter presenter, AppSettings billing)
    {
        presenter.billing = billing;
    }

    public static void setIssueService(IssueDetailPresenter presenter, IssueLoadContract issueService)
    {
        presenter.issueService = issueService;
    }

    public static void setNavigator(IssueDetailPresenter presenter, Navigator navigator)
    {
        presenter.navigator = navigator;
    }

    public static void setIssueMapper(IssueDetailPresenter presenter, IssueModelMapper issueMapper)
    {
        presenter.issueMapper = issueMapper;
    }

    /**
     * The purchaseListBds argument is stored in the purchaseList field, which the presenter later
     * passes to PurchaseReceiver.
     */
    public static void setPurchaseList(IssueDetailPresenter presenter, Billing purchaseListBds)
    {
        presenter.purchaseList = purchaseListBds;
    }

    public static void setTaskRunner(IssueDetailPresenter instance, TaskRunner taskRunner)
    {
        instance.taskRunner = taskRunner;
    }
}
