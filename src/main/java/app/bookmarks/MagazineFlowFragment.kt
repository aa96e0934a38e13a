/*
 * Shows a magazine home screen made of four module views (signed-in user, featured article, latest
 * issues, best interview) and keeps them in step with the user's issues and purchases. Data moves
 * in a chain: showPurchaseResult keeps the publication list and asks the presenter to search the
 * first publication. appendIssues stores the returned issues and loads the archive for every
 * publication id, applyArchivedIssues merges archived issues and purchases into that list, and
 * initModules fetches featured articles and binds each module. The mutable issues list is the
 * state every step shares; later download, change and purchase callbacks patch it in place and
 * refresh the modules through updateModules. The progress bar is swapped for the content only once
 * all four modules have reported loaded through onModuleLoaded.
 */
package app.bookmarks

import analytics.Analytics
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.RalsaviaApi
import archive.ArchiveCallback
import archive.ArchiveLoader
import com.ralsavia.android.filmtv.R
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentList
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity
import com.ralsavia.paperlitsp.presentation.view.component.ModuleView
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewBestInterview
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewFeaturedArticle
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewLastIssues
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewLoggedUser
import com.ralsavia.reader.model.IssueModel
import com.ralsavia.reader.model.PPArchivedIssue
import app.config.AppConfiguration
import app.feed.DownloadManager
import app.feed.PublicationLoadStatus
import home.NativeHomeBinder
import loader.ImageLoader
import app.injection2.AppInjector
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import navigation.Navigator
import app.presentation.IssuesView
import app.presentation.PublicationView
import app.presenter.IssueDetailPresenter
import app.presenter.PurchaseReceiver
import app.publications.PublicationModelList
import purchases.ServiceHolder
import issue.receivers.ArchivedIssueMerger
import issue.receivers.FeaturedArticleMerger
import issue.receivers.IssueDownloadedReceiver as IssueDownloadReceiver
import issue.receivers.PurchaseResultReceiver
import executor.ThreadExecutor
import viewmodel.IssueListViewModel

class MagazineFlowFragment : Fragment(), IssuesView, PublicationView,
    PurchaseResultReceiver.TransactionListener, IssueDownloadReceiver.IssueDownloadListener,
    ModuleView.ModuleLoadingListener, PurchaseReceiver.Callback {


    /**
     * Keeps the analytics object in a static field, so every instance shares it and the last
     * newInstance or initAnalytics call wins; onActivityCreated hands it to the home binder.
     */
    companion object Factory {

        private var analytics: Analytics? = null

        fun newInstance(analytics: Analytics): MagazineFlowFragment {
            initAnalytics(analytics)
            return MagazineFlowFragment()
        }

        fun initAnalytics(analytics: Analytics?) {
            this.analytics = analytics
        }

    }

    /**
     * Assigned only in showPurchaseResult, so it stays uninitialised until the first publication
     * result arrives.
     */
    private lateinit var issueListViewModel: IssueListViewModel

    private var progressBar: ProgressBar? = null

    private var contentGroup: ViewGroup? = null

    private var loggedUserModule: ModuleViewLoggedUser? = null

    private var featuredArticleModule: ModuleViewFeaturedArticle? = null

    private var lastIssuesModule: ModuleViewLastIssues? = null

    private var bestInterviewModule: ModuleViewBestInterview? = null

    private var transactionReceiver: PurchaseResultReceiver? = null

    private var issueDownloadReceiver: IssueDownloadReceiver? = null

    private var issuePurchaseReceiver: PurchaseReceiver? = null

    /**
     * Module types still waiting to report loaded; onModuleLoaded removes entries, and the content
     * is shown once this list becomes empty.
     */
    private val moduleTypes =
        arrayListOf(
            ModuleView.ModuleType.SSO_MODULE,
            ModuleView.ModuleType.FEATURED_ARTICLE_MODULE,
            ModuleView.ModuleType.LAST_ISSUE_MODULE,
            ModuleView.ModuleType.BEST_INTERVIEW_MODULE)

    /**
     * Working list shared by every step: replaced as a whole in appendIssues and patched in place
     * by the merge, purchase and download paths. Index 0 is always taken as the featured issue.
     */
    private var issues: MutableList<IssueModel> = arrayListOf()

    private var archiveLoader: ArchiveLoader? = null

    private var nativeHomeBinder: NativeHomeBinder? = null

    private var publicationList: PublicationModelList? = null

    @Inject
    lateinit var api: RalsaviaApi

    @Inject
    lateinit var configuration: AppConfiguration

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var publicationIssueListPresenter: IssueDetailPresenter

    @Inject
    lateinit var purchasedTransactions: ServiceHolder

    @Inject
    lateinit var worker: ThreadExecutor

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var downloadManager: DownloadManager

    override fun showProgress() {
    }

    override fun showMessage(string: String?) {
    }

    override fun onLoadingStarted() {
    }

    // Loads the featured articles in the background, then binds every module.
    private fun initModules() {

        // The featured-article request runs on the IO dispatcher so the blocking call stays off
        // the main thread. Each module's binder posts its own work to Main.
        CoroutineScope(Dispatchers.IO).launch {
            // Blocking call. The modules bound below read issues[0], so this chain expects at
            // least one issue in the list by now.
            val featuredArticleList = api.getFeaturedArticles(null)
            // Mutates the shared issues list before any module is bound, so the copies taken by
            // the later init methods already carry the attached articles.
            FeaturedArticleMerger().attachFeaturedArticles(issues, featuredArticleList.contents)

            // Each init method schedules its own Main coroutine, so these four calls return at
            // once and the binds run later on the main thread.
            initSsoModule()
            initFeaturedArticleModule(featuredArticleList)
            initBestInterviewModule()
            initLastIssueModule()

        }

    }

    private fun initBestInterviewModule() {
        CoroutineScope(Dispatchers.Main).launch {
            //Always make a copy
            val issueList = arrayListOf<IssueModel>()
            // The module gets a snapshot, so later merges on the shared list reach it only through
            // update.
            issueList.addAll(issues)
            val data = ModuleViewBestInterview.Data(issueList)
            bestInterviewModule?.bind(activity, data)
        }
    }

    private fun initFeaturedArticleModule(featuredArticles: FeaturedArticleContentList) {
        // Unlike initSsoModule, the featured issue and its Data are read on the calling IO thread;
        // only the bind is posted to Main.
        val featuredIssue = issues[0]
        val data =
            ModuleViewFeaturedArticle.Data(
                featuredIssue, featuredArticles, configuration, navigator)

        CoroutineScope(Dispatchers.Main).launch {
            featuredArticleModule?.bind(activity, data)
        }

    }

    private fun initSsoModule() {
        CoroutineScope(Dispatchers.Main).launch {
            val featuredIssue = issues[0]
            val data = ModuleViewLoggedUser.Data(featuredIssue, configuration)
            loggedUserModule?.bind(activity, data)
        }
    }

    private fun initLastIssueModule() {
        CoroutineScope(Dispatchers.Main).launch {
            //Always make a copy
            val issueList = arrayListOf<IssueModel>()
            issueList.addAll(issues)

            val data = ModuleViewLastIssues.Data(issueList)
            lastIssuesModule?.bind(activity, data)
        }
    }

    override fun dismissProgress() {
    }

    /**
     * Asynchronous: the callback passes the loaded archive on to applyArchivedIssues. Without a
     * loader, which exists only after onActivityCreated, nothing is loaded and the modules are not
     * bound.
     */
    private fun loadArchive(publicationIds: ArrayList<String>) {
        archiveLoader?.load(ArchiveCallback { archive -> applyArchivedIssues(archive) },
                publicationIds)
    }

    /**
     * The parameter shadows the field, which is why the merge target is written as this.issues.
     */
    private fun applyArchivedIssues(issues: ArrayList<PPArchivedIssue>) {

        val archivedIssues = convertArchivedIssues(issues)
        // The merger receives the purchased transactions as they stand at this call.
        val transactions = PurchasedTransactionList(purchasedTransactions.transactionList)

        ArchivedIssueMerger(configuration, transactions).merge(this.issues, archivedIssues)

        // Binding waits for the archive merge, so modules first appear with archived issues
        // already in the list.
        initModules()
    }

    private fun convertArchivedIssues(archivedIssues: ArrayList<PPArchivedIssue>):
            ArrayList<IssueModel> {
        // One IssueModel per archived issue, in the same order; an empty input gives an empty
        // list.
        val result = arrayListOf<IssueModel>()
        for (archivedIssue in archivedIssues) {
            result.add(IssueModel(archivedIssue))
        }
        return result
    }

    private fun registerReceivers() {
        // Without an activity the receivers are still created but not registered, since every
        // register call goes through this nullable broadcaster.
        val localBroadcaster =
            if (activity != null) LocalBroadcastManager.getInstance(activity!!) else null

        // When the configuration is disabled no receiver is created at all, and onDestroyView
        // skips unregistering by the same test.
        if (!configuration.isDisabled()) {

            //IssueList broadcast receiver for transactions downloading.
            transactionReceiver = PurchaseResultReceiver(this,
                    configuration,
                    purchasedTransactions)

            localBroadcaster?.registerReceiver(transactionReceiver!!,
                    IntentFilter("BillingService.transactionsUpdated"))

            Logger.info("MagazineFlowFragment - Registered transactionUpdatedReceiver")

            //Download issue broadcast receiver
            issueDownloadReceiver = IssueDownloadReceiver(this,
                    configuration,
                    purchasedTransactions)
            localBroadcaster?.registerReceiver(issueDownloadReceiver!!,
                    IntentFilter("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED"))

            Logger.info("MagazineFlowFragment - Registered issueDownloadedReceiver")

            issuePurchaseReceiver = PurchaseReceiver(this,
                    configuration,
                    purchasedTransactions)

            localBroadcaster?.registerReceiver(this.issuePurchaseReceiver!!,
                    IntentFilter("PaywallTransactionUpdatedReceiver.purchasedCompleted"))

            Logger.info("MagazineFlowFragment - Registered issuePurchaseReceiver")
        }

    }

    private fun mergeIssues(downloadedIssues: List<IssueModel>) {
        // The loop does no matching itself: updateFrom runs for every pair, so 3 issues and 2
        // downloaded ones make 6 calls, and deciding which pairs belong together is left to
        // updateFrom.
        for (issue in this.issues) {
            for (downloaded in downloadedIssues) {
                issue.updateFrom(downloaded)
            }
        }
    }

    private fun updateModules() {
        // Read once before the coroutines start. The last two modules receive the shared list
        // itself rather than a copy, unlike the init methods.
        val featuredIssue = issues[0]

        CoroutineScope(Dispatchers.Main).launch {
            loggedUserModule?.update(featuredIssue, configuration)
        }

        CoroutineScope(Dispatchers.Main).launch {
            featuredArticleModule?.update(featuredIssue)
        }

        CoroutineScope(Dispatchers.Main).launch {
            lastIssuesModule?.update(issues)
        }

        CoroutineScope(Dispatchers.Main).launch {
            bestInterviewModule?.update(issues)
        }

    }

    override fun onModuleLoaded(moduleType: ModuleView.ModuleType) {

        // Removing a type already gone changes nothing, so a module reporting twice cannot stand
        // in for another; with three of four reported, one type remains and the progress bar stays
        // up.
        moduleTypes.remove(moduleType)

        // Once empty the list stays empty, so any later report just keeps the content visible.
        if (moduleTypes.isEmpty()) {
            progressBar?.visibility = View.GONE
            contentGroup?.visibility = View.VISIBLE
        }

    }

    override fun showIssues(issues: List<IssueModel>?) {
    }

    override fun findIssue(publicationId: String?, issueId: String?): IssueModel? {

        // Linear search returning the first matching issue, or null when none matches.
        for (issue in this.issues) {
            if (issue.matches(publicationId, issueId)) {
                return issue
            }
        }

        return null

    }

    override fun hideIssues() {
    }

    override fun appendIssues(issues: MutableList<IssueModel>?) {
        // A null result keeps the current list and starts no archive load.
        if (issues == null) {
            return
        }

        // Keeps the passed list object itself, so later merges change that same object.
        this.issues = issues

        CoroutineScope(Dispatchers.Main).launch {
            // With no publication list yet, no archive is loaded and the modules stay unbound. The
            // ids are copied because loadArchive takes an ArrayList.
            val publicationIds: List<String>? = publicationList?.ids
            if (publicationIds != null) {
                val strings = arrayListOf<String>()
                strings.addAll(publicationIds)
                loadArchive(strings)
            }
        }
    }

    override fun getIssues(): List<IssueModel> {
        return this.issues
    }

    override fun onPurchaseComplete(activity: FragmentActivity?, purchasedIssue: IssueModel?) {

        // A null purchase is ignored.
        if (purchasedIssue == null) {
            return
        }

        // Replaces only the first issue matching the purchased one, refreshes the modules and
        // opens it; when nothing matches, nothing happens.
        for (i in 0 until issues.size) {
            val updatedIssue = issues[i]
            if (updatedIssue.matches(purchasedIssue.publicationId, purchasedIssue.issueId)) {
                issues[i] = purchasedIssue
                updateModules()
                navigator.openIssueAt(activity, purchasedIssue, 0)
                return
            }
        }

    }

    /** The home tells it of each sign-in and sign-out: the signed-in module shows who is signed in now. */
    fun onAccountUpdated() {
        loggedUserModule?.showUser(configuration)
    }

    override fun onIssuesDownloaded(downloadedIssue: List<IssueModel>) {
        mergeIssues(downloadedIssue)
        updateModules()
    }

    override fun onIssuesChanged(changedIssues: List<IssueModel>) {
        mergeIssues(changedIssues)
        updateModules()
    }

    override fun showPurchaseResult(list: PublicationModelList?,
                                    abTestIdentifier: String?,
                                    status: PublicationLoadStatus?) {

        // A detached fragment ignores late results.
        if (isDetached) {
            return
        }

        publicationList = list

        // Only the first publication is searched; a null list makes the search run with a null id.
        val publication = if (list != null) list[0] else null

        // Scoped to this fragment, so a repeated result gets the same view model instance back.
        issueListViewModel = ViewModelProvider(this).get(IssueListViewModel::class.java)

        // The view is attached before search is called, so the presenter has this view in place
        // when it answers.
        publicationIssueListPresenter.attachView(this, issueListViewModel)
        publicationIssueListPresenter.search(publication?.id)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The null checks keep the existing loader and binder when this method runs again.
        if (archiveLoader == null) {
            archiveLoader = ArchiveLoader(context)
        }

        if (nativeHomeBinder == null) {
            // The host activity must be a PPNativeHomeActivity; the cast throws otherwise.
            nativeHomeBinder = (activity as PPNativeHomeActivity).nativeHomeBinder
        }

        nativeHomeBinder?.bind(this)
        nativeHomeBinder?.bind(activity as PPNativeHomeActivity, analytics)

        // Registration comes last here, after the activity is available for the local broadcaster.
        registerReceivers()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, since the @Inject fields are read in the later lifecycle
        // methods.
        AppInjector.injectMagazineFlow(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_magazine_template6, container, false)

        progressBar = view.findViewById(R.id.magazine_template_progress)
        contentGroup = view.findViewById(R.id.magazine_template_content)

        //SSO
        loggedUserModule = view.findViewById(R.id.module_sso)
        // Each module gets this fragment as its loading listener, which is what feeds
        // onModuleLoaded.
        loggedUserModule?.setLoadingListener(this)

        //Featured Articles
        featuredArticleModule = view.findViewById(R.id.module_featured_article)
        featuredArticleModule?.setLoadingListener(this)

        //Last Issues
        lastIssuesModule = view.findViewById(R.id.module_last_issue)
        lastIssuesModule?.setLoadingListener(this)

        //Best Interview
        bestInterviewModule = view.findViewById(R.id.module_best_interview)
        bestInterviewModule?.setLoadingListener(this)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Mirrors registerReceivers: the same null-activity and disabled checks, and only
        // receivers that were created are unregistered.
        val localBroadcaster =
            if (activity != null) LocalBroadcastManager.getInstance(activity!!) else null

        if (!configuration.isDisabled()) {
            if (issueDownloadReceiver != null) {
                localBroadcaster?.unregisterReceiver(issueDownloadReceiver!!)

                Logger.info("MagazineFlowFragment - Unregistered issueDownloadedReceiver")
            }

            if (transactionReceiver != null) {
                localBroadcaster?.unregisterReceiver(transactionReceiver!!)
                Logger.info("MagazineFlowFragment - Unregistered transactionUpdatedReceiver")
            }

            if (issuePurchaseReceiver != null) {
                localBroadcaster?.unregisterReceiver(issuePurchaseReceiver!!)
                Logger.info("MagazineFlowFragment - Unregistered issuePurchaseReceiver")
            }

        }
    }

}
