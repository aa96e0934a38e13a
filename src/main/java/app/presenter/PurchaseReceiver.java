/*
 * Handles purchase-completed broadcasts and reports the purchased issue back once it has become
 * downloadable. onReceive reads the publication, issue and product ids from the intent, asks the
 * callback for the matching issue, and sets the product id on it. It then runs the issue through
 * ArchivedIssueMerger with the purchased transactions and calls onPurchaseComplete only if the
 * merge left it DOWNLOADABLE. Missing ids, no matching issue, or any other option type end without
 * a callback.
 */
package app.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.config.AppSettings;
import app.core.AppContext;
import app.option.OptionType;
import core.ServiceHolder;
import issue.receivers.ArchivedIssueMerger;

import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.model.IssueModel;

import java.util.ArrayList;
import java.util.List;

public class PurchaseReceiver extends BroadcastReceiver
{
    private final Callback listener;
    private final AppSettings                   billing;
    private final ServiceHolder purchaseList;

    public PurchaseReceiver(Callback listener, AppSettings billing, ServiceHolder purchaseList)
    {
        this.listener = listener;
        this.billing  = billing;
        this.purchaseList = purchaseList;
    }

    /**
     * Applies the purchase to the matching issue and returns it if it became downloadable.
     */
    @Nullable
    private IssueModel processPurchase(String publicationId, String issueId, int purchaseId, List<PurchasedTransaction> transactions)
    {
        // The listener decides how the issue is found; the match is checked again here, so an
        // issue it returns for other ids is ignored.
        IssueModel model = listener.findIssue(publicationId, issueId);
        if ((model != null) && (model.matches(publicationId, issueId)))
        {
            // The merger works on lists, so the single issue is wrapped in a one-element list and
            // an empty second list is passed.
            List<IssueModel> issues = new ArrayList<IssueModel>(1);
            model.setProductId(purchaseId);
            issues.add(model);

            new ArchivedIssueMerger(billing, new PurchasedTransactionList(transactions)).merge(issues, new ArrayList<>());
            // The merger sets the option type from billing and the transactions; only an issue it
            // makes DOWNLOADABLE is returned.
            if (model.getOptionType().equals(OptionType.DOWNLOADABLE))
            {
                return model;
            }
        }
        return null;
    }

    private IssueModel extractPurchase(Intent intent)
    {
        String publicationId = intent.getStringExtra("PaywallTransactionUpdatedReceiver.issuePurchasedPublicationId");
        String issueId = intent.getStringExtra("PaywallTransactionUpdatedReceiver.issuePurchasedIssueId");
        // Defaults to 0 when the intent carries no product id.
        int purchaseId = intent.getIntExtra("PaywallTransactionUpdatedReceiver.issuePurchasedProductId", 0);
        if ((publicationId != null) && (issueId != null))
        {
            return processPurchase(publicationId, issueId, purchaseId, purchaseList.getPurchasedTransactions());
        }
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        IssueModel model = extractPurchase(intent);
        if (model != null)
        {
            model.setOptionType(OptionType.DOWNLOADABLE);
            // The activity comes from AppContext's current activity, not from the broadcast's
            // context.
            listener.onPurchaseComplete(AppContext.getCurrentActivity(), model);
        }
    }

    /**
     * Implemented by presenters: findIssue supplies the model to update, and onPurchaseComplete
     * receives it once it is downloadable.
     */
    public interface Callback
    {
        void onPurchaseComplete(FragmentActivity activity, IssueModel model);

        IssueModel findIssue(String publicationId, String issueId);
    }
}
