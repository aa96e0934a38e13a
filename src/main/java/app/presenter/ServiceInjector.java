/*
 * Static setters that assign ReaderService's package-private dependencies, one field per call and
 * with no checks. Calling a setter again replaces the earlier value for all later use by the
 * service.
 */
package app.presenter;

import android.content.Context;

import app.billing.Billing;
import app.config.AppSettings;
import app.issue.AccountDeleter;
import app.issue.ListLoadRunnable;
import app.issue.SessionManager;
import issue.receivers.PurchaseSync;

public final class ServiceInjector
{
    public static void setContext(ReaderService service, Context context)
    {
        service.context = context;
    }

    public static void setBilling(ReaderService service, AppSettings billing)
    {
        service.billing = billing;
    }

    public static void setAccountDeleter(ReaderService service, AccountDeleter accountDeleter)
    {
        service.accountDeleter = accountDeleter;
    }

    public static void setPurchaseSync(ReaderService service, PurchaseSync purchaseSync)
    {
        service.purchaseSync = purchaseSync;
    }

    public static void setProductLoader(ReaderService service, ListLoadRunnable productLoader)
    {
        service.productLoader = productLoader;
    }

    public static void setSessionManager(ReaderService service, SessionManager sessionManager)
    {
        service.sessionManager = sessionManager;
    }

    /**
     * The purchaseListBds argument is stored in the service's purchaseList field.
     */
    public static void setPurchaseList(ReaderService service, Billing purchaseListBds)
    {
        service.purchaseList = purchaseListBds;
    }
}
