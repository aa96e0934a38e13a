/*
 * Presents a searchable issue list and routes issue actions to a navigator, using dependencies
 * filled in during the constructor. startLoading attaches the shared callback to the issue service
 * and starts syncing; search stores the query, shows progress, resets the service and fetches
 * again. Results come back through the callback and are either merged into the current list and
 * appended, or replace it outright. attachView must run before search, findIssue or
 * getSelectedIssue, since those use the view and the view model it supplies. Each selection method
 * writes the chosen issue into that view model before handing it to the navigator, and destroy
 * unregisters the purchase receiver and drops the view, service and callback.
 */
package app.presenter;

import android.content.Context;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.IssueModelMapper;
import app.billing.Billing;
import app.config.AppSettings;
import app.feed.IssueList;
import app.injection2.AppInjector;
import app.issue.IssueLoadContract;
import app.presentation.IssuesView;
import errors.ErrorBundle;
import app.task.TaskRunner;
import app.viewmodel.IssueListViewModel;
import api.SsoApi;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IssueDetailPresenter implements IssuesPresenter, PurchaseReceiver.Callback {

    /**
     * Package-private so IssuePresenterInjector can assign them; billing and purchaseList must
     * already be set when the constructor builds the PurchaseReceiver, because it captures their
     * values then.
     */
    AppSettings billing;
    SsoApi ssoApi;
    IssueLoadContract issueService;
    Navigator navigator;
    IssueModelMapper issueMapper;
    Billing purchaseList;
    TaskRunner taskRunner;

    private PurchaseReceiver purchaseReceiver;
    private IssuesView view;
    private LocalBroadcastManager broadcastManager;
    /**
     * View model shared with the view; it is null until attachView, and every selection method
     * writes into it.
     */
    private IssueListViewModel selectedIssue;
    /**
     * Replaced as a whole by setIssues rather than edited in place; mergeIssues builds the next
     * list from it.
     */
    private List<IssueModel> issues = new ArrayList<IssueModel>();
    /**
     * Null until search is called, and subscribeToIssues does nothing while it is null.
     */
    private String searchText;
    /**
     * One instance is handed both to attachCallback and to every fetchIssues call; destroy nulls
     * it.
     */
    private IssueLoadContract.ReaderCallback callback = new IssueLoadContract.ReaderCallback() {
        // Incremental result: the new models are merged by key into the current list, and the
        // whole merged list is appended to the view.
        @Override
        public void onIssuesLoaded(String searchText, IssueList list, List<PPArchivedIssue> archive) {
            List<IssueModel> models = issueMapper.toIssueModels(searchText, list, archive);
            mergeIssues(models);
            showIssues();
        }

        // Full result: the new models replace the current list, and progress is dismissed.
        @Override
        public void onIssuesUpdated(String searchText, IssueList list, List<PPArchivedIssue> archive) {
            List<IssueModel> models = issueMapper.toIssueModels(searchText, list, archive);
            setIssues(models);
            showReplacedIssues();
        }

        // An empty load ends the session through onLoadComplete and hides the list in the view.
        @Override
        public void onNoIssues() {
            onLoadComplete();
        }

        @Override
        public void onError(ErrorBundle error) {
            // Callbacks can arrive while no view is attached, for example after destroy, so each
            // one checks the view first.
            if (view != null) {
                view.showMessage(error.getMessage());
            }
        }

        @Override
        public void onEmpty() {
            if (view != null) {
                view.showEmpty();
            }
        }
    };

    /**
     * Injection has to come first, because PurchaseReceiver keeps the billing and purchaseList
     * values it receives here.
     */
    public IssueDetailPresenter() {
        AppInjector.injectIssueDetailPresenter(this);
        purchaseReceiver = new PurchaseReceiver(this, billing, purchaseList);
    }

    /**
     * Adds the given issues to the current ones; issues with the same key replace the existing entry.
     */
    private void mergeIssues(List<IssueModel> models) {
        // The key is the publication id joined to the issue id. LinkedHashMap keeps
        // first-insertion order, so a replaced entry stays in its old position and new keys go to
        // the end: current [A1, B2] plus incoming [B2', C3] gives [A1, B2', C3].
        Map<String, IssueModel> map = new LinkedHashMap<String, IssueModel>();
        for (IssueModel issueModel : issues) {
            if (issueModel != null) {
                map.put(issueModel.getPublicationId() + issueModel.getIssueId(), issueModel);
            }
        }
        // Null entries are skipped only in the current list; incoming models must not be null.
        for (IssueModel issueModel : models) {
            map.put(issueModel.getPublicationId() + issueModel.getIssueId(), issueModel);
        }
        setIssues(new ArrayList<IssueModel>(map.values()));
    }

    private void subscribeToIssues() {
        if (searchText != null) {
            issueService.fetchIssues(searchText, callback);
        }
    }

    private void onLoadComplete() {
        // clearSession runs through taskRunner, not on the calling thread.
        taskRunner.execute(() -> clearSession());
        if (view != null) {
            view.hideIssues();
        }
    }

    private void clearSession() {
        ssoApi.clearSession();
    }

    private void reload() {
        // The service is reset before fetching, so the new query starts from a clean state.
        issueService.reset();
        subscribeToIssues();
    }

    private void setIssues(List<IssueModel> issues) {
        this.issues = issues;
    }

    /**
     * Called after a full replacement; the whole list replaces the shown one, and progress is
     * dismissed only when both list and view exist.
     */
    private void showReplacedIssues() {
        if ((issues != null) && (view != null)) {
            view.showIssues(issues);
            view.dismissProgress();
        }
    }

    /** Called after a merge: the merged list goes to appendIssues. */
    private void showIssues() {
        if ((issues != null) && (view != null)) {
            view.appendIssues(issues);
        }
    }

    @Override
    public void openIssueAt(FragmentActivity activity, IssueModel model, int readerId) {
        if (selectedIssue != null) {
            selectedIssue.setIssue(model);
        }
        if (navigator != null) {
            navigator.openIssueAt(activity, model, readerId);
        }
    }

    /**
     * Requires attachView first, since selectedIssue is only set there.
     */
    public IssueModel getSelectedIssue() {
        return this.selectedIssue.getIssue().getValue();
    }

    @Override
    public IssueModel findIssue(String publicationId, String issueId) {
        // Only the currently selected issue is checked, not the loaded list; PurchaseReceiver
        // relies on this to find the issue a purchase belongs to.
        IssueModel model = this.selectedIssue.getIssue().getValue();
        if ((model != null) && (model.matches(publicationId, issueId))) {
            return model;
        }
        return null;
    }

    public void syncIssues() {
        issueService.refresh();
    }

    public void fetchIssues() {
        subscribeToIssues();
    }

    public void search(String searchText) {
        this.searchText = searchText;
        // Needs an attached view; the progress is dismissed later by showReplacedIssues.
        this.view.showProgress();
        this.reload();
    }

    public void attachView(IssuesView fragment, IssueListViewModel list) {
        this.view = fragment;
        this.selectedIssue = list;
        broadcastManager = LocalBroadcastManager.getInstance(fragment.getContext());
        // Purchase broadcasts reach purchaseReceiver only while attached; destroy() unregisters
        // it. A view that answers them itself (the magazine home) has its own receiver, and a
        // second one would open the purchased issue again.
        if (!(fragment instanceof PurchaseReceiver.Callback)) {
            broadcastManager.registerReceiver(purchaseReceiver, new IntentFilter("PaywallTransactionUpdatedReceiver.purchasedCompleted"));
        }
        // Pushes the view model's current issue through selectIssue so the navigator is told about
        // the existing selection too.
        selectIssue(list.getIssue().getValue());
    }

    @Override
    public void pause() {

    }

    @Override
    public void onIssueSelected(FragmentActivity activity, IssueModel model) {
        if (navigator != null) {
            navigator.onIssueSelected(activity, model);
        }
    }

    @Override
    public void onIssueChanged(FragmentActivity activity, IssueModel model) {

    }

    @Override
    public void onPurchaseComplete(FragmentActivity activity, IssueModel model) {
        // A completed purchase is opened like a user tap, which also updates the selected issue.
        openIssue(activity, model);
    }

    @Override
    public void destroy() {
        // The guard lets destroy run before attachView, or twice, without unregistering twice.
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(purchaseReceiver);
            broadcastManager = null;
        }
        purchaseReceiver = null;
        view = null;
        issueService = null;
        callback = null;
    }

    @Override
    public void openIssue(FragmentActivity activity, IssueModel model) {
        if (selectedIssue != null) {
            selectedIssue.setIssue(model);
        }
        if (navigator != null) {
            navigator.openIssue(activity, model);
        }
    }

    @Override
    public void showIssueDetails(FragmentActivity activity, IssueModel model) {
        if (selectedIssue != null) {
            selectedIssue.setIssue(model);
        }
        if (navigator != null) {
            navigator.showIssueDetails(activity, model);
        }
    }

    @Override
    public void selectIssue(IssueModel model) {
        if (selectedIssue != null) {
            selectedIssue.setIssue(model);
        }
        if (navigator != null) {
            navigator.selectIssue(model);
        }
    }

    @Override
    public void readIssue(FragmentActivity activity, IssueModel model) {
        // Unlike the other selection methods, the selection is not updated at all unless a
        // navigator is present.
        if ((selectedIssue != null) && (navigator != null)) {
            selectedIssue.setIssue(model);
            navigator.readIssue(activity, model);
        }
    }


    @Override
    public void startLoading(Context context) {
        // The callback is attached before syncing starts, so results from the sync have somewhere
        // to go.
        issueService.attachCallback(callback);
        issueService.startSync();
    }

}
