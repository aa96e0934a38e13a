/*
 * Builds the app's shared objects and fills the screens, views and presenters that ask for them.
 * Each dependency is a Provider field: configuration, worker, main thread and download manager are
 * read again on every get(), and most others are wrapped in single(), so the first get() builds
 * the object and later calls reuse it. The Provide*Factory classes are handed this graph, and its
 * provide* methods supply what they ask for. The inject* methods pull from the providers to set
 * fields directly or through injector helpers. One IssueStore instance serves as the store, the
 * issue repository, the bundle repository and the image loader.
 */
package app.di;

import ads.NativeHomeBinder;
import analytics.Analytics;
import android.os.Build;
import android.provider.Settings;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import api.ApiServiceFactory;
import api.ReaderApi;
import api.RemoteApi;
import api.RemoteReaderApi;
import api.RequestValidator;
import app.AppServices;
import app.bookmarks.BookmarksFragment;
import app.bookmarks.BookmarksFragmentInjector;
import app.bookmarks.MagazineFlowFragment;
import app.bookmarks.MyIssuesFragmentInjector;
import app.config.AppConfiguration;
import app.config.ListItemCallbacks;
import app.feed.DownloadManager;
import app.injection.ProvideAdsFactory;
import app.injection.ProvideAnalyticsFactory;
import app.injection.ProvideBundleRepositoryFactory;
import app.injection.ProvideArchiveRequestTaskFactory;
import app.injection.ProvideJsonConfigFactory;
import app.injection.ProvideRemoteApiFactory;
import app.injection.ProvideIssueLoadContractFactory;
import app.injection.ProvideContactFormTaskFactory;
import app.injection.ProvideDigiContentCacheFactory;
import app.injection.ProvideNavigatorFactory;
import app.injection.ProvideAuthComponentFactory;
import app.injection.ProvidePaywallControllerFactory;
import app.injection.ProvideIssueTocContractFactory;
import app.injection.ProvideIssueRepositoryFactory;
import app.injection.ProvideRecyclerDelegateFactory;
import app.injection2.Bindings;
import app.injection2.IssueUpdateCheckerFactory;
import app.injection2.Mapper;
import app.issue.ArchiveLoader;
import app.issue.ArchiveRequestRunner;
import app.issue.ArchiveRequestRunnerProvider;
import app.issue.ArchiveRequestTask;
import app.issue.ArticleInteractor;
import app.issue.ArticleLoadRunnable;
import app.issue.AuthSource;
import app.issue.BundleRepository;
import app.issue.ContextInteractor;
import app.issue.ContextRunnable;
import app.issue.FileFetchInteractor;
import app.issue.IssueActionRunnable;
import app.issue.IssueArchiveInteractor;
import app.issue.IssueDownloadContract;
import app.issue.IssueDownloadInteractor;
import app.issue.IssueDownloadListener;
import app.issue.IssueDownloadStatusListener;
import app.issue.IssueListContract;
import app.issue.IssueListInteractor;
import app.issue.IssueListInteractorFactory;
import app.issue.IssueLoadContract;
import app.issue.IssueLoader;
import app.issue.IssueStatusInteractor;
import app.issue.IssueTocLoader;
import app.issue.ListLoadInteractor;
import app.issue.ListLoadRunnable;
import app.issue.ProductInteractor;
import app.issue.ContactFormTask;
import app.issue.ReaderPresenter;
import app.issue.RequestInteractor;
import app.issue.RequestInteractorProvider;
import app.issue.Tracker;
import app.issue.TrackerSource;
import app.presentation.BillingServiceConnector;
import app.presentation.LocalBroadcastBinder;
import app.presentation.NewsstandTemplateProvider;
import app.presentation.RecyclerDelegate;
import app.presentation.SelectionBarBinder;
import app.presenter.AuthComponent;
import app.presenter.AuthInjector;
import app.presenter.BundleLoader;
import app.presenter.IssueDetailPresenter;
import app.presenter.IssuePresenterInjector;
import app.presenter.LoginStartupCheckerFactory;
import app.presenter.PaywallPresenter;
import app.presenter.PaywallPresenterInjector;
import app.presenter.Preferences;
import app.presenter.SsoPresenterFactory;
import app.ui.LocalizedViewBinder;
import billing.Billing;
import cache.DigiContentCache;
import com.ralsavia.folioreader.FolioReader;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.sso.SSOProfileFragment;
import com.ralsavia.paperlitsp.presentation.view.NativeHomeSelectionBar;
import com.ralsavia.paperlitsp.presentation.view.activity.BaseReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.component.NavigationHandler;
import com.ralsavia.paperlitsp.presentation.view.component.Toolbar;
import com.ralsavia.paperlitsp.presentation.view.fragment.ContactUsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.CouponFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.MyIssuesFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.digicontent.DigiContentFragment;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;
import com.ralsavia.reader.util.ResourceStore;
import com.ralsavia.reader.util.Util;
import content.IssueStore;
import core.Logger;
import crash.CrashReporter;
import environment.Clock;
import environment.Locale;
import events.EventBus;
import executor.JobExecutor;
import executor.UIThread;
import feed.Session;
import imagecache.ImageCache;
import issue.receivers.Repository;
import issues.IssueBuilder;
import jobs.Job;
import json.JsonConfig;
import loader.ImageLoader;
import navigation.NavigationContext;
import paywall.PaywallController;
import paywall.SinglePurchaseElement;
import preferences.PreferenceStore;
import presenter.BookmarkManager;
import provider.ConfigProvider;
import purchases.TransactionStore;
import repository.IssueRepository;
import res.StringResources;
import routing.Config;
import routing.ScreenNavigator;
import search.Search;
import source.Source;
import storage.Database;
import sync.Sync;
import tracking.EventTracker;
import javax.inject.Provider;
import web.WebClient;

/**
 * The app graph, one for the app (SPApplication creates it and hands it to AppInjector): it makes the app's shared
 * objects through the Provide*Factory classes and the issue loaders' providers, keeps one of each where the app
 * shares one, and fills the screens, presenters and parts that the app injects.
 */
public class AppGraph implements InjectorComponent, app.injection.AppComponent {

    /**
     * Null while the field initializers below run, because Java runs them before the constructor
     * body assigns it. The initializer lambdas therefore read it only later, at get() time,
     * through app().
     */
    private final SPApplication app;

    /**
     * Field initializers run in declaration order, and a bound method reference such as
     * worker::get evaluates its receiver at once. A provider may therefore refer by method
     * reference only to fields declared above it; a field declared later would still be null, and
     * the reference would throw NullPointerException during construction. Lambdas like these four
     * defer every read to get(), so they have no such ordering constraint.
     */
    private final Provider<AppConfiguration> configuration = () -> app().getConfiguration();
    private final Provider<JobExecutor> worker = () -> app().getWorker();
    private final Provider<UIThread> mainThread = () -> app().getMainThread();
    /**
     * Not wrapped in single(): each get() calls DownloadManager.getInstance again, so any sharing
     * is left to that method.
     */
    private final Provider<DownloadManager> downloadManager = () -> DownloadManager.getInstance(app());
    /**
     * ProvideDigiContentCacheFactory.create(this) runs now, during field initialization, because
     * the receiver of ::get is evaluated at once. The cache itself is made only at the first get()
     * and then kept by single().
     */
    private final Provider<content.DigiContentCache> cache = single(ProvideDigiContentCacheFactory.create(this)::get);
    private final Provider<JsonConfig> device = single(ProvideJsonConfigFactory.create(this, configuration::get, downloadManager::get)::get);
    /**
     * The first getApi() drives the chain: api asks requests, whose factory is given the download
     * manager, configuration, cache, device and worker providers. Session::new hands it a
     * constructor rather than a single Session.
     */
    private final Provider<RequestValidator> requests = single(ApiServiceFactory.create(downloadManager::get, Session::new,
            configuration::get, cache::get, device::get, worker::get)::get);
    private final Provider<RemoteApi> api = single(ProvideRemoteApiFactory.create(this, requests::get)::get);
    /**
     * A separate object from api, but built over the same single RequestValidator.
     */
    private final Provider<ReaderApi> readerApi = single(() -> new RemoteReaderApi(requests.get()));
    private final Provider<ScreenNavigator> navigator = single(ProvideNavigatorFactory.create(this)::get);
    private final Provider<IssueStore> issueStore = single(() -> new IssueStore(api.get()));
    /**
     * Built through ProvideIssueRepositoryFactory, which is handed issueStore::get. This graph's
     * provideIssueRepository also answers with issueStore.get().
     */
    private final Provider<repository.IssueRepository> issues = single(ProvideIssueRepositoryFactory.create(this, issueStore::get)::get);
    private final Provider<TransactionStore> purchases = single(() -> new TransactionStore(app()));
    private final Provider<ListItemCallbacks> liveConfiguration = single(() -> new LocalizedViewBinder(app()));
    /**
     * analytics, nativeHomeBinder and templates are not wrapped in single(), so each get() goes to
     * the factory again.
     */
    private final Provider<analytics.Analytics> analytics = ProvideAnalyticsFactory.create(this)::get;
    private final Provider<NativeHomeBinder> nativeHomeBinder = ProvideAdsFactory.create(this)::get;
    /**
     * The constructor reference serves as the provider: the cache is built at the first get() and
     * then kept.
     */
    private final Provider<ImageCache> images = single(ImageCache::new);
    private final Provider<RecyclerDelegate> templates = ProvideRecyclerDelegateFactory.create(this)::get;

    public AppGraph(SPApplication app) {
        this.app = app;
        // Runs after every field initializer, so all provider fields are set by now. It reads the
        // configuration straight from app; the configuration provider ends at the same
        // app.getConfiguration() call.
        AppServices.init(app.getConfiguration());
    }

    /**
     * Field initializers reach the application through this method because Java rejects a
     * simple-name read of a blank final field before it is assigned. The call also delays the read
     * until a provider's get() runs.
     */
    private SPApplication app() {
        return app;
    }

    /** The provider's object, made at the first call and the same at every later one. */
    static <T> Provider<T> single(Provider<T> provider) {
        return new Provider<T>() {
            // Null means the object has not been made yet. A provider that returns null is
            // therefore asked again at the next get().
            private T instance;

            // Synchronized on this wrapper, so two threads calling get() at once can't both run
            // provider.get(). Each single() wrapper has its own lock. A single whose provider
            // calls another single holds its own lock while the inner object is built.
            @Override
            public synchronized T get() {
                if (instance == null) {
                    instance = provider.get();
                }
                return instance;
            }
        };
    }

    /**
     * The first call builds api, which first builds requests and, through it, the cache and the
     * device config. Later calls return the same RemoteApi.
     */
    public RemoteApi getApi() {
        return api.get();
    }

    /**
     * The same IssueStore that provideIssueRepository, provideBundleRepository and the imageLoader
     * fields set below receive.
     */
    public IssueStore getIssueStore() {
        return issueStore.get();
    }

    // The objects the graph makes, as the factories ask for them.

    @Override
    public content.DigiContentCache provideDigiContentCache() {
        // Makes a new cache on every call. The cache field's single() keeps the first object the
        // factory returns.
        return new content.DigiContentCache(app);
    }

    /**
     * Fills the instance that core.JsonConfig.getInstance() returns; that instance must be a
     * json.JsonConfig, or the cast throws ClassCastException. Each put returns the config, so the
     * calls chain. Values are read at this call: language is the default locale's language at that
     * moment, deviceId is the Settings.Secure ANDROID_ID, and model and systemVersion come from
     * Build. A later locale change does not update the stored value.
     */
    @Override
    public JsonConfig provideJsonConfig(AppConfiguration configuration, DownloadManager downloadManager) {
        JsonConfig device = (JsonConfig) core.JsonConfig.getInstance();
        device.put("projectId", configuration.getProjectId())
                .put("bundleId", app.getString(StringResources.bundle_id))
                .put("language", java.util.Locale.getDefault().getLanguage())
                .put("deviceId", Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID))
                .put("model", Build.MODEL)
                .put("systemName", "Android")
                .put("systemVersion", Build.VERSION.RELEASE);
        return device;
    }

    @Override
    public RemoteApi provideRemoteApi(RequestValidator requestValidator) {
        return new RemoteApi(requestValidator);
    }

    /**
     * Builds a new navigator from the configuration and the worker. The navigator field keeps the
     * first one through single(), and both provideNavigator methods return that one.
     */
    @Override
    public ScreenNavigator provideScreenNavigator() {
        return new ScreenNavigator(app, configuration.get(), worker.get());
    }

    /**
     * Returns the shared IssueStore, which the return type requires to be a
     * repository.IssueRepository. Callers of this method and of getIssueStore hold one object.
     */
    @Override
    public repository.IssueRepository provideIssueRepository(ImageLoader imageLoader) {
        // The app's one store is also the loader of its archives.
        return issueStore.get();
    }

    @Override
    public analytics.Analytics provideAnalytics() {
        // The graph does not keep this object; each call asks the application again.
        return app.getAnalytics();
    }

    @Override
    public NativeHomeBinder provideNativeHomeBinder() {
        return new NativeHomeBinder();
    }

    @Override
    public RecyclerDelegate provideRecyclerDelegate() {
        return new NewsstandTemplateProvider();
    }

    // Objects the app shares, for its screens.

    public navigation.Navigator provideNavigator() {
        // Both provideNavigator overloads return the one ScreenNavigator, typed here as
        // navigation.Navigator and below as core.Navigator.
        return navigator.get();
    }

    public ListItemCallbacks provideListItemCallbacks() {
        // One LocalizedViewBinder for the app, built from app at first use. The paywall, the
        // purchase element, the My Issues and Bookmarks lists and the selection bar all share it.
        return liveConfiguration.get();
    }

    @Override
    public core.Navigator provideNavigator(NavigationContext navigationContext) {
        return navigator.get();
    }

    @Override
    public billing.Billing provideBilling() {
        // The one TransactionStore serves as Billing here and as the purchases object for the
        // presenters and fragments below.
        return purchases.get();
    }

    @Override
    public BundleRepository provideBundleRepository(AuthSource authSource) {
        // The shared IssueStore also serves as the bundle repository.
        return issueStore.get();
    }

    @Override
    public AuthComponent provideAuthComponent() {
        // Builds a new component on every call and fills it through injectAuthComponent before
        // returning it, so callers never receive an empty one.
        AuthComponent component = new AuthComponent();
        injectAuthComponent(component);
        return component;
    }

    @Override
    public IssueListContract provideIssueListContract(app.issue.IssueListPresenter issueListPresenter) {
        // Pass-through binding: the presenter itself is returned as the list contract. The next
        // two methods do the same for their loaders.
        return issueListPresenter;
    }

    @Override
    public IssueLoadContract provideIssueLoadContract(IssueListInteractor issueListInteractor) {
        return issueListInteractor;
    }

    @Override
    public app.issue.IssueTocContract provideIssueTocContract(IssueTocLoader issueTocLoader) {
        return issueTocLoader;
    }

    // What the app injects.

    @Override
    public void injectNativeHome(PPNativeHomeActivity activity) {
        activity.nativeHomeBinder = nativeHomeBinder.get();
    }

    @Override
    public void injectMagazineFlow(MagazineFlowFragment magazineFlow) {
        // Sets fields directly, so they must be accessible from this package.
        // publicationIssueListPresenter is a new IssueDetailPresenter that this method does not
        // fill. imageLoader is the shared IssueStore.
        magazineFlow.api = api.get();
        magazineFlow.configuration = configuration.get();
        magazineFlow.navigator = navigator.get();
        magazineFlow.publicationIssueListPresenter = new IssueDetailPresenter();
        magazineFlow.purchasedTransactions = purchases.get();
        magazineFlow.worker = worker.get();
        magazineFlow.imageLoader = issueStore.get();
        magazineFlow.downloadManager = downloadManager.get();
    }

    @Override
    public void injectIssueDetailPresenter(IssueDetailPresenter presenter) {
        IssuePresenterInjector.setSsoApi(presenter, api.get());
        IssuePresenterInjector.setBilling(presenter, configuration.get());
        // The issue service is a new IssueListInteractor over readerApi, issues, the worker and
        // the main thread, passed with this graph through ProvideIssueLoadContractFactory. This
        // graph's provideIssueLoadContract returns an interactor unchanged as its own contract.
        IssuePresenterInjector.setIssueService(presenter, ProvideIssueLoadContractFactory.provide(this,
                IssueListInteractorFactory.create(readerApi.get(), issues.get(), worker.get(), mainThread.get())));
        IssuePresenterInjector.setNavigator(presenter, navigator.get());
        IssuePresenterInjector.setIssueMapper(presenter, new app.analytics.IssueModelMapper());
        IssuePresenterInjector.setPurchaseList(presenter, purchases.get());
        IssuePresenterInjector.setTaskRunner(presenter, worker.get());
    }

    @Override
    public void injectDigiContent(DigiContentFragment digiFragment) {
        // Builds a new TOC loader for each fragment. It shares the one content cache with the rest
        // of the app and gets a new builder.IssueBuilder. provideIssueTocContract returns the
        // loader unchanged as the contract.
        IssueTocLoader tocLoader = new IssueTocLoader(worker.get(), mainThread.get(), cache.get(), new builder.IssueBuilder());
        digiFragment.presenter = new presenters.DigiContentPresenter(ProvideIssueTocContractFactory.provide(this, tocLoader), purchases.get());
        digiFragment.navigator = navigator.get();
        digiFragment.configuration = configuration.get();
        digiFragment.ppAnalytics = analytics.get();
    }

    @Override
    public void injectSinglePurchaseElement(SinglePurchaseElement element) {
        element.liveConfigurationListener = liveConfiguration.get();
        element.configuration = configuration.get();
        element.analytics = analytics.get();
    }

    @Override
    public void injectPaywallDialog(PaywallDialogFragment paywallDialog) {
        // The presenter is built and all four setters run before paywallDialog.presenter is
        // assigned, so the dialog never holds a half-set presenter. Each dialog gets a new
        // tracking.Analytics.
        PaywallPresenter presenter = new PaywallPresenter(configuration.get(), liveConfiguration.get(),
                new tracking.Analytics(), navigator.get());
        // The startup checker gets providers rather than objects, plus a lambda that makes a new
        // app.tracking.Analytics for app each time it is invoked. The trailing get() takes one
        // checker for this presenter.
        PaywallPresenterInjector.setUserSession(presenter, LoginStartupCheckerFactory.create(this::app, downloadManager,
                api::get, () -> new app.tracking.Analytics(app), worker::get, mainThread::get).get());
        // A fresh SsoLoginPresenter, not the one the profile screen receives.
        PaywallPresenterInjector.setRouter(presenter, ssoPresenter());
        // Neither paywallController nor bundles is wrapped in single(), so each dialog asks their
        // factories anew; bundles also builds a new AuthSource on each get().
        PaywallPresenterInjector.setPaywallController(presenter, paywallController.get());
        PaywallPresenterInjector.setBundleLoader(presenter, new BundleLoader(bundles.get(), worker.get(), mainThread.get()));
        paywallDialog.presenter = presenter;
    }

    @Override
    public void injectBillingServiceConnector(BillingServiceConnector connector) {
        // LocalBroadcastManager.getInstance returns one manager per process for the application
        // context. The connector therefore uses the same local broadcast channel as the rest of
        // the app.
        LocalBroadcastBinder.setBroadcastManager(connector, LocalBroadcastManager.getInstance(app));
    }

    @Override
    public void injectMyIssues(MyIssuesFragment fragment) {
        // Each fragment gets a new ResourceStore, PreferenceStore and IssueDetailPresenter. The
        // configuration, view binder, transaction store and template delegate come from the
        // graph's providers.
        MyIssuesFragmentInjector.injectAppConfiguration(fragment, configuration.get());
        MyIssuesFragmentInjector.injectResourceStore(fragment, new ResourceStore());
        MyIssuesFragmentInjector.injectListItemCallbacks(fragment, liveConfiguration.get());
        // Obtained through ProvideAuthComponentFactory with this graph; this graph's
        // provideAuthComponent builds a component and fills it via injectAuthComponent.
        MyIssuesFragmentInjector.injectAuthComponent(fragment, ProvideAuthComponentFactory.provide(this));
        MyIssuesFragmentInjector.injectIssueDetailPresenter(fragment, new IssueDetailPresenter());
        MyIssuesFragmentInjector.injectServiceHolder(fragment, purchases.get());
        MyIssuesFragmentInjector.injectPreferenceStore(fragment, new PreferenceStore());
        MyIssuesFragmentInjector.injectRecyclerDelegate(fragment, templates.get());
    }

    @Override
    public void injectAuthComponent(AuthComponent component) {
        // Each component gets its own new IssueListPresenter as the logout flow, over the shared
        // api and issues.
        AuthInjector.setLogoutFlow(component, new app.issue.IssueListPresenter(api.get(), issues.get(), worker.get(), mainThread.get()));
        AuthInjector.setConfigProvider(component, ConfigProvider.getInstance());
    }

    /** The sign-in presenter: the paywall's browser router, and the profile's logout and account deletion. */
    private app.presenter.SsoLoginPresenter ssoPresenter() {
        // Builds a new presenter on every call. The factory receives providers, so a
        // SessionManager or AccountDeleter is made fresh each time it is asked for, over the
        // shared api, worker and main thread.
        return SsoPresenterFactory.create(this::app, api::get, worker::get,
                mainThread::get, configuration, navigator::get, logging.AnalyticsLogger::new, purchases::get,
                tracking.Analytics::new, NavigationHandler::new,
                () -> new account.SessionManager(api.get(), worker.get(), mainThread.get()),
                () -> new account.AccountDeleter(api.get(), worker.get(), mainThread.get())).get();
    }

    @Override
    public void injectSsoProfile(SSOProfileFragment ssoFragment) {
        // The profile screen gets its own presenter, separate from any paywall's router.
        ssoFragment.presenter = ssoPresenter();
    }

    @Override
    public void injectCoupon(CouponFragment fragment) {
        // Overrides the interface's empty default so that the coupon screen receives the
        // configuration.
        fragment.configuration = configuration.get();
    }

    @Override
    public void injectContactUs(ContactUsDialogFragment fragment) {
        // Builds a new ContactFormPresenter for each dialog, over whatever contactForms yields at
        // this call.
        fragment.presenter = new app.presenter.ContactFormPresenter(contactForms.get(), new tracking.Analytics());
    }

    @Override
    public void injectHomeSelectionBar(NativeHomeSelectionBar view) {
        SelectionBarBinder.bindSelection(view, liveConfiguration.get());
    }

    @Override
    public void injectBookmarksFragment(BookmarksFragment fragment) {
        // Shares the app's one ImageCache and uses the shared IssueStore as the image loader. Each
        // fragment gets a new BookmarkManager.
        BookmarksFragmentInjector.injectImageCache(fragment, images.get());
        BookmarksFragmentInjector.injectBookmarkManager(fragment, new BookmarkManager());
        BookmarksFragmentInjector.injectListItemCallbacks(fragment, liveConfiguration.get());
        BookmarksFragmentInjector.injectNavigator(fragment, navigator.get());
        BookmarksFragmentInjector.injectImageLoader(fragment, issueStore.get());
        BookmarksFragmentInjector.injectRecyclerDelegate(fragment, templates.get());
    }

    // Made through their factories when the screens above ask for them.

    final Provider<ArchiveRequestTask> archiveRequests = ProvideArchiveRequestTaskFactory.create(this,
            new ArchiveRequestRunnerProvider(worker::get, mainThread::get, readerApi::get))::get;
    /**
     * Initialized with the other fields before the constructor body runs, in declaration order.
     * worker, mainThread and readerApi are declared earlier, so these bound references are
     * non-null.
     */
    final Provider<ContactFormTask> contactForms = ProvideContactFormTaskFactory.create(this,
            new RequestInteractorProvider(worker::get, mainThread::get, readerApi::get))::get;
    final Provider<PaywallController> paywallController = ProvidePaywallControllerFactory.create(this)::get;
    /**
     * Makes a new AuthSource on each get(). provideBundleRepository above answers with the shared
     * IssueStore.
     */
    final Provider<BundleRepository> bundles = () -> ProvideBundleRepositoryFactory.provide(this, new AuthSource());

    // The larger app's services, as the factories and accessors ask for them.

    @Override
    public IssueDownloadStatusListener provideIssueDownloadStatusListener(IssueStatusInteractor issueStatusInteractor) {
        // Pass-through binding: the given interactor or loader is returned as the interface the
        // caller asked for. The methods below that return their argument work the same way.
        return issueStatusInteractor;
    }

    @Override
    public Clock provideClock() {
        // Builds a new object on every call, and the graph keeps none. The other methods below
        // that construct objects do the same.
        return new Clock();
    }

    @Override
    public Config provideConfig() {
        return new Config();
    }

    @Override
    public ArchiveRequestTask provideArchiveRequestTask(ArchiveRequestRunner archiveRequestRunner) {
        return archiveRequestRunner;
    }

    @Override
    public CrashReporter provideCrashReporter() {
        return new CrashReporter();
    }

    @Override
    public Database provideDatabase() {
        return new Database();
    }

    @Override
    public EventBus provideEventBus() {
        return new EventBus();
    }

    @Override
    public FolioReader provideFolioReader() {
        return new FolioReader();
    }

    @Override
    public ContactFormTask provideContactFormTask(RequestInteractor requestInteractor) {
        return requestInteractor;
    }

    @Override
    public Job provideJob() {
        return new Job();
    }

    @Override
    public IssueActionRunnable provideIssueActionRunnable(IssueLoader issueLoader) {
        return issueLoader;
    }

    @Override
    public Locale provideLocale() {
        return new Locale();
    }

    @Override
    public Logger provideLogger() {
        return new Logger();
    }

    @Override
    public Mapper provideMapper(Bindings bindings) {
        return new Mapper();
    }

    @Override
    public ListLoadRunnable provideListLoadRunnable(ListLoadInteractor listLoadInteractor) {
        return listLoadInteractor;
    }

    @Override
    public IssueDownloadListener provideIssueDownloadListener(ArticleInteractor articleInteractor) {
        return articleInteractor;
    }

    @Override
    public IssueDownloadContract provideIssueDownloadContract(IssueDownloadInteractor issueDownloadInteractor) {
        return issueDownloadInteractor;
    }

    @Override
    public PaywallController providePaywallController() {
        // Builds a new controller on every call. The paywallController field is not wrapped in
        // single(), so the graph holds none.
        return new PaywallController();
    }

    @Override
    public Preferences providePreferences() {
        return new Preferences();
    }

    @Override
    public ContextRunnable provideContextRunnable(ContextInteractor contextInteractor) {
        return contextInteractor;
    }

    @Override
    public ReaderPresenter provideReaderPresenter(ProductInteractor productInteractor) {
        // Wraps the given ProductInteractor in a new presenter on every call.
        return new ReaderPresenter(productInteractor);
    }

    @Override
    public Repository provideRepository(Source source) {
        return new Repository();
    }

    @Override
    public ArchiveLoader provideArchiveLoader(IssueArchiveInteractor issueArchiveInteractor) {
        return issueArchiveInteractor;
    }

    @Override
    public Search provideSearch(IssueRepository issueRepository) {
        return new Search();
    }

    @Override
    public EventTracker provideEventTracker() {
        return new EventTracker();
    }

    @Override
    public Sync provideSync() {
        return new Sync();
    }

    @Override
    public Toolbar provideToolbar() {
        return new Toolbar();
    }

    @Override
    public Tracker provideTracker(TrackerSource trackerSource) {
        return new Tracker();
    }

    @Override
    public Util provideUtil() {
        return new Util();
    }

    @Override
    public ArticleLoadRunnable provideArticleLoadRunnable(FileFetchInteractor fileFetchInteractor) {
        return fileFetchInteractor;
    }

    @Override
    public WebClient provideWebClient() {
        return new WebClient();
    }

    @Override public void injectBaseReaderActivity(BaseReaderActivity activity) {
        // The new PublicationIssuesInteractor receives the shared IssueStore in two argument
        // positions. The search presenter uses archiveRequests, built through
        // ProvideArchiveRequestTaskFactory and the ArchiveRequestRunnerProvider. The update
        // checker is given the activity itself and a new AppSettings, so one is built per
        // activity.
        activity.issueLoader = new app.issue.PublicationIssuesInteractor(issues.get(), worker.get(), mainThread.get(),
                issueStore.get(), issueStore.get());
        activity.searchPresenter = new app.presenter.SearchPresenter(archiveRequests.get());
        activity.updateChecker = IssueUpdateCheckerFactory.newInstance(issues.get(), worker.get(),
                mainThread.get(), configuration.get(), new settings.AppSettings(), activity, purchases.get());
    }
}
