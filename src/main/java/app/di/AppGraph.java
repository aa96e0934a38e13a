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
import app.bookmarks.BaseDialogFragment;
import app.bookmarks.BookmarksFragment;
import app.bookmarks.BookmarksFragmentInjector;
import app.bookmarks.MagazineFlowFragment;
import app.bookmarks.MyIssuesFragmentInjector;
import app.bookmarks.WebBasedHomeFragment;
import app.config.AppConfiguration;
import app.config.ListItemCallbacks;
import app.feed.DownloadManager;
import app.injection.ProvideAdsFactory;
import app.injection.ProvideAnalyticsFactory;
import app.injection.ProvideAuthFactory;
import app.injection.ProvideControllerFactory;
import app.injection.ProvideDocumentFactory;
import app.injection.ProvideDownloaderFactory;
import app.injection.ProvideFeedFactory;
import app.injection.ProvideIndexFactory;
import app.injection.ProvideMediaFactory;
import app.injection.ProvideNavigatorFactory;
import app.injection.ProvideNetworkFactory;
import app.injection.ProvidePreferenceFactory;
import app.injection.ProvideSessionFactory;
import app.injection.ProvideStoreFactory;
import app.injection.ProvideThemeFactory;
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
import app.issue.PublicationDownloadTask;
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
import auth.LoginController;
import billing.Billing;
import cache.DigiContentCache;
import catalog.CatalogPresenter;
import com.ralsavia.folioreader.FolioReader;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.sso.SSOFragment;
import com.ralsavia.paperlitsp.presentation.sso.SSOLoginFragment;
import com.ralsavia.paperlitsp.presentation.sso.SSOProfileFragment;
import com.ralsavia.paperlitsp.presentation.view.NativeHomeSelectionBar;
import com.ralsavia.paperlitsp.presentation.view.activity.BaseActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.BaseReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSignInActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSplashScreenActivity;
import com.ralsavia.paperlitsp.presentation.view.adapter.FeedAdapter;
import com.ralsavia.paperlitsp.presentation.view.adapter.IssueAdapter;
import com.ralsavia.paperlitsp.presentation.view.adapter.PublicationAdapter;
import com.ralsavia.paperlitsp.presentation.view.component.CachedApiUrlImageView;
import com.ralsavia.paperlitsp.presentation.view.component.CachedUrlImageView;
import com.ralsavia.paperlitsp.presentation.view.component.CoverView;
import com.ralsavia.paperlitsp.presentation.view.component.CustomToolbar;
import com.ralsavia.paperlitsp.presentation.view.component.DownloadButton;
import com.ralsavia.paperlitsp.presentation.view.component.FreePassSticky;
import com.ralsavia.paperlitsp.presentation.view.component.IssueDateTextView;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewLabelTextView;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewTextView;
import com.ralsavia.paperlitsp.presentation.view.component.IssueTitleTextView;
import com.ralsavia.paperlitsp.presentation.view.component.LabelTextView;
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewLoggedUser;
import com.ralsavia.paperlitsp.presentation.view.component.NavigationHandler;
import com.ralsavia.paperlitsp.presentation.view.component.NewsstandBottomBar;
import com.ralsavia.paperlitsp.presentation.view.component.ProductPriceTextView;
import com.ralsavia.paperlitsp.presentation.view.component.SectionListView;
import com.ralsavia.paperlitsp.presentation.view.component.SlidingPanel;
import com.ralsavia.paperlitsp.presentation.view.component.SlidingTabLayout;
import com.ralsavia.paperlitsp.presentation.view.component.SubscriptionBanner;
import com.ralsavia.paperlitsp.presentation.view.component.ThumbnailView;
import com.ralsavia.paperlitsp.presentation.view.component.Toolbar;
import com.ralsavia.paperlitsp.presentation.view.component.UserAvatarView;
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.BaseFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.ContactUsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.CouponFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.CreditsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.FeedDetailsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.FeedFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.MainPublicationIssueSelectionFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.MyIssuesFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.NewstandTabbedContainerFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.OnboardingFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.PublicationSelectionFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.PurchaseRestoreFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SPAppListFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SPLoginFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SPTableOfContentsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SearchNewsstandDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SettingsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.WebContentLiveFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.digicontent.DigiContentFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingBadPathDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingBadPathEndDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.menuaccount.MenuAccountFragment;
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
import gallery.GalleryView;
import imagecache.ImageCache;
import issue.receivers.Repository;
import issues.IssueBuilder;
import jobs.Job;
import json.JsonConfig;
import loader.ImageLoader;
import modules.ArticleModule;
import modules.BannerModule;
import modules.ButtonModule;
import modules.CarouselModule;
import modules.CategoryModule;
import modules.CoverModule;
import modules.FeedModule;
import modules.FooterModule;
import modules.GalleryModule;
import modules.GridModule;
import modules.HeaderModule;
import modules.ImageModule;
import modules.IssueModule;
import modules.LatestIssueModule;
import modules.ListModule;
import modules.LoginModule;
import modules.MenuModule;
import modules.NewsModule;
import modules.OfferModule;
import modules.PromoModule;
import modules.PublicationModule;
import modules.SearchModule;
import modules.SeparatorModule;
import modules.ShelfModule;
import modules.SpacerModule;
import modules.SubscriptionModule;
import modules.TextModule;
import modules.TitleModule;
import modules.VideoModule;
import modules.WebModule;
import navigation.NavigationContext;
import navigation.NavigationRouter;
import pages.PageView;
import paywall.PaywallController;
import paywall.SinglePurchaseElement;
import preferences.PreferenceStore;
import presenter.BookmarkManager;
import presenter.FeedPresenter;
import presenter.HomePresenter;
import presenter.LoginPresenter;
import presenter.SettingsPresenter;
import provider.ConfigProvider;
import purchases.PurchaseManager;
import purchases.RestoreManager;
import purchases.SubscriptionChecker;
import purchases.TransactionStore;
import push.PushMessageHandler;
import repository.IssueRepository;
import res.StringResources;
import routing.Config;
import routing.ScreenNavigator;
import search.Search;
import services.DownloadService;
import services.SyncService;
import services.UpdateService;
import source.Source;
import storage.Database;
import sync.Sync;
import tracking.AnalyticsTracker;
import tracking.EventTracker;
import transactions.TransactionManager;
import vf.a_2;
import web.WebClient;

/**
 * The app graph, one for the app (SPApplication creates it and hands it to AppInjector): it makes the app's shared
 * objects through the Provide*Factory classes and the issue loaders' providers, keeps one of each where the app
 * shares one, and fills the screens, presenters and parts that the app injects. The larger app's types that it
 * names but that this app doesn't have are injected with nothing.
 */
public class AppGraph implements AppComponent2, app.injection.AppComponent {

    private final SPApplication app;

    private final a_2<AppConfiguration> configuration = () -> app().getConfiguration();
    private final a_2<JobExecutor> worker = () -> app().getWorker();
    private final a_2<UIThread> mainThread = () -> app().getMainThread();
    private final a_2<DownloadManager> downloadManager = () -> DownloadManager.getInstance(app());
    private final a_2<content.DigiContentCache> cache = single(ProvideMediaFactory.create(this)::get);
    private final a_2<JsonConfig> device = single(ProvideDocumentFactory.create(this, configuration::get, downloadManager::get)::get);
    private final a_2<RequestValidator> requests = single(ApiServiceFactory.create(downloadManager::get, Session::new,
            configuration::get, cache::get, device::get, worker::get)::get);
    private final a_2<RemoteApi> api = single(ProvideDownloaderFactory.create(this, requests::get)::get);
    private final a_2<ReaderApi> readerApi = single(() -> new RemoteReaderApi(requests.get()));
    private final a_2<ScreenNavigator> navigator = single(ProvideNavigatorFactory.create(this)::get);
    private final a_2<IssueStore> issueStore = single(() -> new IssueStore(api.get()));
    private final a_2<repository.IssueRepository> issues = single(ProvideStoreFactory.create(this, issueStore::get)::get);
    private final a_2<TransactionStore> purchases = single(() -> new TransactionStore(app()));
    private final a_2<ListItemCallbacks> liveConfiguration = single(() -> new LocalizedViewBinder(app()));
    private final a_2<analytics.Analytics> analytics = ProvideAnalyticsFactory.create(this)::get;
    private final a_2<NativeHomeBinder> nativeHomeBinder = ProvideAdsFactory.create(this)::get;
    private final a_2<ImageCache> images = single(ImageCache::new);
    private final a_2<RecyclerDelegate> templates = ProvideThemeFactory.create(this)::get;

    public AppGraph(SPApplication app) {
        this.app = app;
        AppServices.init(app.getConfiguration());
    }

    private SPApplication app() {
        return app;
    }

    /** The provider's object, made at the first call and the same at every later one. */
    static <T> a_2<T> single(a_2<T> provider) {
        return new a_2<T>() {
            private T instance;

            @Override
            public synchronized T get() {
                if (instance == null) {
                    instance = provider.get();
                }
                return instance;
            }
        };
    }

    public RemoteApi getApi() {
        return api.get();
    }

    public IssueStore getIssueStore() {
        return issueStore.get();
    }

    // The objects the graph makes, as the factories ask for them.

    @Override
    public content.DigiContentCache provideDigiContentCache() {
        return new content.DigiContentCache(app);
    }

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

    @Override
    public ScreenNavigator provideScreenNavigator() {
        return new ScreenNavigator(app, configuration.get(), worker.get());
    }

    @Override
    public repository.IssueRepository provideIssueRepository(ImageLoader imageLoader) {
        // The app's one store is also the loader of its archives.
        return issueStore.get();
    }

    @Override
    public analytics.Analytics provideAnalytics() {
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
        return navigator.get();
    }

    public ListItemCallbacks provideListItemCallbacks() {
        return liveConfiguration.get();
    }

    @Override
    public core.Navigator provideNavigator(NavigationContext navigationContext) {
        return navigator.get();
    }

    @Override
    public billing.Billing provideBilling() {
        return purchases.get();
    }

    @Override
    public BundleRepository provideBundleRepository(AuthSource authSource) {
        return issueStore.get();
    }

    @Override
    public AuthComponent provideAuthComponent() {
        AuthComponent component = new AuthComponent();
        injectAuthComponent(component);
        return component;
    }

    @Override
    public IssueListContract provideIssueListContract(app.issue.IssueListPresenter issueListPresenter) {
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
        magazineFlow.api = api.get();
        magazineFlow.configuration = configuration.get();
        magazineFlow.navigator = navigator.get();
        magazineFlow.publicationIssueListPresenter = new IssueDetailPresenter();
        magazineFlow.purchasedTransactions = purchases.get();
        magazineFlow.storage = worker.get();
        magazineFlow.imageLoader = issueStore.get();
        magazineFlow.downloadManager = downloadManager.get();
    }

    @Override
    public void injectIssueDetailPresenter(IssueDetailPresenter presenter) {
        IssuePresenterInjector.setDownloadManager(presenter, api.get());
        IssuePresenterInjector.setBilling(presenter, configuration.get());
        IssuePresenterInjector.setIssueService(presenter, ProvideFeedFactory.provide(this,
                IssueListInteractorFactory.create(readerApi.get(), issues.get(), worker.get(), mainThread.get())));
        IssuePresenterInjector.setNavigator(presenter, navigator.get());
        IssuePresenterInjector.setIssueRepository(presenter, new app.analytics.Analytics());
        IssuePresenterInjector.setPurchaseList(presenter, purchases.get());
        IssuePresenterInjector.setTaskRunner(presenter, worker.get());
    }

    @Override
    public void injectDigiContent(DigiContentFragment digiFragment) {
        IssueTocLoader tocLoader = new IssueTocLoader(worker.get(), mainThread.get(), cache.get(), new builder.IssueBuilder());
        digiFragment.presenter = new presenters.DigiContentPresenter(ProvideSessionFactory.provide(this, tocLoader), purchases.get());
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
        PaywallPresenter presenter = new PaywallPresenter(configuration.get(), liveConfiguration.get(),
                new tracking.Analytics(), navigator.get());
        PaywallPresenterInjector.setUserSession(presenter, LoginStartupCheckerFactory.create(this::app, downloadManager,
                api::get, () -> new app.tracking.Analytics(app), worker::get, mainThread::get).get());
        PaywallPresenterInjector.setRouter(presenter, ssoPresenter());
        PaywallPresenterInjector.setPaywallController(presenter, paywallController.get());
        PaywallPresenterInjector.setBundleLoader(presenter, new BundleLoader(bundles.get(), worker.get(), mainThread.get()));
        paywallDialog.presenter = presenter;
    }

    @Override
    public void injectBillingServiceConnector(BillingServiceConnector connector) {
        LocalBroadcastBinder.setBroadcastManager(connector, LocalBroadcastManager.getInstance(app));
    }

    @Override
    public void injectMyIssues(MyIssuesFragment fp) {
        MyIssuesFragmentInjector.injectAppConfiguration(fp, configuration.get());
        MyIssuesFragmentInjector.injectResourceStore(fp, new ResourceStore());
        MyIssuesFragmentInjector.injectListItemCallbacks(fp, liveConfiguration.get());
        MyIssuesFragmentInjector.injectAuthComponent(fp, ProvideNetworkFactory.provide(this));
        MyIssuesFragmentInjector.injectIssueDetailPresenter(fp, new IssueDetailPresenter());
        MyIssuesFragmentInjector.injectServiceHolder(fp, purchases.get());
        MyIssuesFragmentInjector.injectPreferenceStore(fp, new PreferenceStore());
        MyIssuesFragmentInjector.injectRecyclerDelegate(fp, templates.get());
    }

    @Override
    public void injectAuthComponent(AuthComponent component) {
        AuthInjector.setLogoutFlow(component, new app.issue.IssueListPresenter(api.get(), issues.get(), worker.get(), mainThread.get()));
        AuthInjector.setConfigProvider(component, ConfigProvider.getInstance());
    }

    /** The sign-in presenter: the paywall's browser router, and the profile's logout and account deletion. */
    private app.presenter.SsoLoginPresenter ssoPresenter() {
        return SsoPresenterFactory.create(this::app, api::get, worker::get,
                mainThread::get, configuration, navigator::get, logging.AnalyticsLogger::new, purchases::get,
                tracking.Analytics::new, NavigationHandler::new,
                () -> new account.SessionManager(api.get(), worker.get(), mainThread.get()),
                () -> new account.AccountDeleter(api.get(), worker.get(), mainThread.get())).get();
    }

    @Override
    public void injectSsoProfile(SSOProfileFragment ssoFragment) {
        ssoFragment.presenter = ssoPresenter();
    }

    @Override
    public void injectContactUs(ContactUsDialogFragment f) {
        f.presenter = new app.presenter.ContactFormPresenter(publicationDownloads.get(), new tracking.Analytics());
    }

    @Override
    public void injectHomeSelectionBar(NativeHomeSelectionBar view) {
        SelectionBarBinder.bindSelection(view, liveConfiguration.get());
    }

    @Override
    public void injectBookmarksFragment(BookmarksFragment fragment) {
        BookmarksFragmentInjector.injectImageCache(fragment, images.get());
        BookmarksFragmentInjector.injectBookmarkManager(fragment, new BookmarkManager());
        BookmarksFragmentInjector.injectListItemCallbacks(fragment, liveConfiguration.get());
        BookmarksFragmentInjector.injectNavigator(fragment, navigator.get());
        BookmarksFragmentInjector.injectImageLoader(fragment, issueStore.get());
        BookmarksFragmentInjector.injectRecyclerDelegate(fragment, templates.get());
    }

    // Made through their factories when the screens above ask for them.

    final a_2<ArchiveRequestTask> archiveRequests = ProvideControllerFactory.create(this,
            new ArchiveRequestRunnerProvider(worker::get, mainThread::get, readerApi::get))::get;
    final a_2<PublicationDownloadTask> publicationDownloads = ProvideIndexFactory.create(this,
            new RequestInteractorProvider(worker::get, mainThread::get, readerApi::get))::get;
    final a_2<PaywallController> paywallController = ProvidePreferenceFactory.create(this)::get;
    final a_2<BundleRepository> bundles = () -> ProvideAuthFactory.provide(this, new AuthSource());

    // The larger app's services, as the factories and accessors ask for them.

    @Override
    public IssueDownloadStatusListener provideIssueDownloadStatusListener(IssueStatusInteractor issueStatusInteractor) {
        return issueStatusInteractor;
    }

    @Override
    public Clock provideClock() {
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
    public PublicationDownloadTask providePublicationDownloadTask(RequestInteractor requestInteractor) {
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

    // The larger app's screens, views and parts: this app gives them nothing to inject.

    @Override public void injectAnalyticsTracker(AnalyticsTracker tracker) { }
    @Override public void injectAppList(SPAppListFragment fp) { }
    @Override public void injectArticleModule(ArticleModule module) { }
    @Override public void injectBannerModule(BannerModule module) { }
    @Override public void injectBaseActivity(BaseActivity activity) { }
    @Override public void injectBaseDialogFragment(BaseDialogFragment dialogFragment) { }
    @Override public void injectBaseFragment(BaseFragment fragment) { }
    @Override public void injectBaseReaderActivity(BaseReaderActivity activity) {
        activity.issueLoader = new app.issue.PublicationIssuesInteractor(issues.get(), worker.get(), mainThread.get(),
                issueStore.get(), issueStore.get());
        activity.searchPresenter = new app.presenter.SearchPresenter(archiveRequests.get());
        activity.updateChecker = IssueUpdateCheckerFactory.newInstance(issues.get(), worker.get(),
                mainThread.get(), configuration.get(), new settings.AppSettings(), activity, purchases.get());
    }
    @Override public void injectBundleLoader(BundleLoader loader) { }
    @Override public void injectButtonModule(ButtonModule module) { }
    @Override public void injectCachedApiUrlImage(CachedApiUrlImageView cachedApiUrlImageView) { }
    @Override public void injectCachedUrlImage(CachedUrlImageView cachedUrlImageView) { }
    @Override public void injectCarouselModule(CarouselModule module) { }
    @Override public void injectCatalogPresenter(CatalogPresenter presenter) { }
    @Override public void injectCategoryModule(CategoryModule module) { }
    @Override public void injectCoupon(CouponFragment fp) { }
    @Override public void injectCouponPresenter(coupons.CouponPresenter presenter) { }
    @Override public void injectCoverModule(CoverModule module) { }
    @Override public void injectCoverView(CoverView coverView) { }
    @Override public void injectCreditsDialog(CreditsDialogFragment dialogFragment) { }
    @Override public void injectCustomToolbar(CustomToolbar customToolbar) { }
    @Override public void injectDigiContentPresenter(digicontent.DigiContentPresenter presenter) { }
    @Override public void injectDownloadButton(DownloadButton downloadButton) { }
    @Override public void injectDownloadService(DownloadService service) { }
    @Override public void injectFeed(FeedFragment fp) { }
    @Override public void injectFeedAdapter(FeedAdapter adapter) { }
    @Override public void injectFeedDetails(FeedDetailsFragment fp) { }
    @Override public void injectFeedModule(FeedModule module) { }
    @Override public void injectFeedPresenter(FeedPresenter presenter) { }
    @Override public void injectFooterModule(FooterModule module) { }
    @Override public void injectFreePass(FreePassSticky freePassSticky) { }
    @Override public void injectGalleryModule(GalleryModule module) { }
    @Override public void injectGalleryView(GalleryView view) { }
    @Override public void injectGridModule(GridModule module) { }
    @Override public void injectHeaderModule(HeaderModule module) { }
    @Override public void injectHomePresenter(HomePresenter presenter) { }
    @Override public void injectImageModule(ImageModule module) { }
    @Override public void injectIssueAdapter(IssueAdapter adapter) { }
    @Override public void injectIssueDateText(IssueDateTextView textView) { }
    @Override public void injectIssueDetails(IssueDetailsFragment issueDetailsFragment) { }
    @Override public void injectIssueModule(IssueModule module) { }
    @Override public void injectIssuePreviewLabel(IssuePreviewLabelTextView textView) { }
    @Override public void injectIssuePreviewText(IssuePreviewTextView textView) { }
    @Override public void injectIssueTitleText(IssueTitleTextView textView) { }
    @Override public void injectLabelText(LabelTextView textView) { }
    @Override public void injectLatestIssueModule(LatestIssueModule module) { }
    @Override public void injectListModule(ListModule module) { }
    @Override public void injectLoggedUser(ModuleViewLoggedUser loggedUser) { }
    @Override public void injectLogin(SPLoginFragment fp) { }
    @Override public void injectLoginController(LoginController controller) { }
    @Override public void injectLoginModule(LoginModule module) { }
    @Override public void injectLoginPresenter(LoginPresenter presenter) { }
    @Override public void injectMainPublicationSelection(MainPublicationIssueSelectionFragment fp) { }
    @Override public void injectMenuAccount(MenuAccountFragment menuProfileFragment) { }
    @Override public void injectMenuModule(MenuModule module) { }
    @Override public void injectNavigationRouter(NavigationRouter router) { }
    @Override public void injectNavigator(navigation.Navigator navigator) { }
    @Override public void injectNewsModule(NewsModule module) { }
    @Override public void injectNewsstandBottomBar(NewsstandBottomBar bottomBar) { }
    @Override public void injectNewstandTabbed(NewstandTabbedContainerFragment newstandTabbedContainerFragment) { }
    @Override public void injectOfferModule(OfferModule module) { }
    @Override public void injectOnboarding(OnboardingFragment onboardingFragment) { }
    @Override public void injectPageView(PageView pageView) { }
    @Override public void injectPanel(SlidingPanel panel) { }
    @Override public void injectPaywallController(PaywallController controller) { }
    @Override public void injectPpDialog(PPDialog ppDialog) { }
    @Override public void injectProductPrice(ProductPriceTextView productPrice) { }
    @Override public void injectPromoModule(PromoModule module) { }
    @Override public void injectPublicationAdapter(PublicationAdapter adapter) { }
    @Override public void injectPublicationModule(PublicationModule module) { }
    @Override public void injectPublicationSelection(PublicationSelectionFragment fp) { }
    @Override public void injectPurchaseManager(PurchaseManager manager) { }
    @Override public void injectPurchaseRestore(PurchaseRestoreFragment fragment) { }
    @Override public void injectPushMessageHandler(PushMessageHandler handler) { }
    @Override public void injectRatingBadPathDialog(InAppRatingBadPathDialog ratingBadPathDialog) { }
    @Override public void injectRatingBadPathEndDialog(InAppRatingBadPathEndDialog ratingBadPathDialog) { }
    @Override public void injectRatingDialog(InAppRatingDialog ratingDialog) { }
    @Override public void injectRestoreManager(RestoreManager manager) { }
    @Override public void injectSearchDialog(SearchNewsstandDialogFragment searchNewsstandDialogFragment) { }
    @Override public void injectSearchModule(SearchModule module) { }
    @Override public void injectSectionViewHolder(SectionListView.SectionViewHolder viewHolder) { }
    @Override public void injectSeparatorModule(SeparatorModule module) { }
    @Override public void injectSettings(SettingsFragment settingsFragment) { }
    @Override public void injectSettingsPresenter(SettingsPresenter presenter) { }
    @Override public void injectShelfModule(ShelfModule module) { }
    @Override public void injectSignIn(SPSignInActivity activity) { }
    @Override public void injectSlidingTabs(SlidingTabLayout slidingTabLayout) { }
    @Override public void injectSpacerModule(SpacerModule module) { }
    @Override public void injectSplashScreen(SPSplashScreenActivity activity) { }
    @Override public void injectSso(SSOFragment ssoFragment) { }
    @Override public void injectSsoLogin(SSOLoginFragment ssoFragment) { }
    @Override public void injectSubscriptionBanner(SubscriptionBanner banner) { }
    @Override public void injectSubscriptionChecker(SubscriptionChecker checker) { }
    @Override public void injectSubscriptionModule(SubscriptionModule module) { }
    @Override public void injectSyncService(SyncService service) { }
    @Override public void injectTableOfContents(SPTableOfContentsDialogFragment fragment) { }
    @Override public void injectTextModule(TextModule module) { }
    @Override public void injectThumbnailView(ThumbnailView thumbnailView) { }
    @Override public void injectTitleModule(TitleModule module) { }
    @Override public void injectTransactionManager(TransactionManager transaction) { }
    @Override public void injectUpdateService(UpdateService service) { }
    @Override public void injectUserAvatarView(UserAvatarView avatarView) { }
    @Override public void injectVideoModule(VideoModule module) { }
    @Override public void injectWebBasedHome(WebBasedHomeFragment webBasedHome) { }
    @Override public void injectWebContentLive(WebContentLiveFragment webFragment) { }
    @Override public void injectWebModule(WebModule module) { }
}
