package app.presenter;

import android.content.Context;

import app.billing.Billing;
import app.config.AppSettings;
import app.issue.AccountDeleter;
import app.issue.ListLoadRunnable;
import app.issue.SessionManager;
import issue.receivers.PurchaseSync;

/**
 * A service of the larger app's reader that the graph fills through ServiceInjector; it calls nothing here.
 */
public class ReaderService {

    Context context;

    AppSettings billing;

    AccountDeleter accountDeleter;

    PurchaseSync purchaseSync;

    ListLoadRunnable productLoader;

    SessionManager sessionManager;

    Billing purchaseList;
}
