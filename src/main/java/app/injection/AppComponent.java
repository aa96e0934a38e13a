/*
 * Declares the objects the app graph can hand out, one provider method each. A provider without
 * parameters gets nothing from the graph; a provider with a parameter builds its result from that
 * dependency, so the graph must supply the argument first. Recurring shapes turn an interactor,
 * loader or presenter into a contract, runnable or listener.
 */
package app.injection;

import ads.NativeHomeBinder;
import analytics.Analytics;
import api.RemoteApi;
import api.RequestValidator;
import app.config.AppConfiguration;
import app.feed.DownloadManager;
import app.injection2.Bindings;
import app.injection2.Mapper;
import app.issue.ArchiveLoader;
import app.issue.ArchiveRequestRunner;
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
import app.issue.IssueListPresenter;
import app.issue.IssueLoadContract;
import app.issue.IssueLoader;
import app.issue.IssueStatusInteractor;
import app.issue.IssueTocContract;
import app.issue.IssueTocLoader;
import app.issue.ListLoadInteractor;
import app.issue.ListLoadRunnable;
import app.issue.ProductInteractor;
import app.issue.ContactFormTask;
import app.issue.ReaderPresenter;
import app.issue.RequestInteractor;
import app.issue.Tracker;
import app.issue.TrackerSource;
import app.presentation.RecyclerDelegate;
import app.presenter.AuthComponent;
import app.presenter.Preferences;
import billing.Billing;
import com.ralsavia.folioreader.FolioReader;
import com.ralsavia.paperlitsp.presentation.view.component.Toolbar;
import com.ralsavia.reader.util.Util;
import content.DigiContentCache;
import core.Logger;
import core.Navigator;
import crash.CrashReporter;
import environment.Clock;
import environment.Locale;
import events.EventBus;
import loader.ImageLoader;
import issue.receivers.Repository;
import jobs.Job;
import json.JsonConfig;
import navigation.NavigationContext;
import paywall.PaywallController;
import repository.IssueRepository;
import routing.Config;
import routing.ScreenNavigator;
import search.Search;
import source.Source;
import storage.Database;
import sync.Sync;
import tracking.EventTracker;
import web.WebClient;

/**
 * The app graph's module: how each object that the Provide*Factory classes hand out is made (app.di.AppGraph
 * implements it).
 */
public interface AppComponent {

    NativeHomeBinder provideNativeHomeBinder();

    Analytics provideAnalytics();

    /**
     * The bundle repository is made from an AuthSource, so bundle data is tied to whichever
     * authentication source the graph passes.
     */
    BundleRepository provideBundleRepository(AuthSource authSource);

    Billing provideBilling();

    /**
     * An IssueStatusInteractor goes in and a download-status listener comes out; the interactor is
     * the listener's only input here.
     */
    IssueDownloadStatusListener provideIssueDownloadStatusListener(IssueStatusInteractor issueStatusInteractor);

    Clock provideClock();

    Config provideConfig();

    /**
     * This navigator needs a NavigationContext, unlike provideScreenNavigator, which takes none.
     */
    Navigator provideNavigator(NavigationContext navigationContext);

    ArchiveRequestTask provideArchiveRequestTask(ArchiveRequestRunner archiveRequestRunner);

    CrashReporter provideCrashReporter();

    Database provideDatabase();

    /**
     * The JSON configuration is the only product built from two inputs: the app configuration and
     * the DownloadManager, whose preferences hold the signed-in session.
     */
    JsonConfig provideJsonConfig(AppConfiguration configuration, DownloadManager downloadManager);

    RemoteApi provideRemoteApi(RequestValidator requestValidator);

    EventBus provideEventBus();

    /**
     * The issue-load contract is made from the issue list interactor; IssueLoader feeds
     * provideIssueActionRunnable instead.
     */
    IssueLoadContract provideIssueLoadContract(IssueListInteractor issueListInteractor);

    FolioReader provideFolioReader();

    ContactFormTask provideContactFormTask(RequestInteractor requestInteractor);

    Job provideJob();

    /**
     * Each runnable provider takes one worker: issue actions from IssueLoader, list loading from
     * ListLoadInteractor, context work from ContextInteractor, article loading from
     * FileFetchInteractor.
     */
    IssueActionRunnable provideIssueActionRunnable(IssueLoader issueLoader);

    Locale provideLocale();

    Logger provideLogger();

    Mapper provideMapper(Bindings bindings);

    DigiContentCache provideDigiContentCache();

    ListLoadRunnable provideListLoadRunnable(ListLoadInteractor listLoadInteractor);

    ScreenNavigator provideScreenNavigator();

    AuthComponent provideAuthComponent();

    IssueDownloadListener provideIssueDownloadListener(ArticleInteractor articleInteractor);

    IssueDownloadContract provideIssueDownloadContract(IssueDownloadInteractor issueDownloadInteractor);

    PaywallController providePaywallController();

    Preferences providePreferences();

    ContextRunnable provideContextRunnable(ContextInteractor contextInteractor);

    ReaderPresenter provideReaderPresenter(ProductInteractor productInteractor);

    /**
     * This Repository, from issue.receivers and built over a Source, is a different type from the
     * IssueRepository and BundleRepository provided here.
     */
    Repository provideRepository(Source source);

    ArchiveLoader provideArchiveLoader(IssueArchiveInteractor issueArchiveInteractor);

    IssueListContract provideIssueListContract(IssueListPresenter issueListPresenter);

    /**
     * Search is made over an IssueRepository; when the graph passes provideIssueRepository's
     * result, building Search also needs that method's ImageLoader.
     */
    Search provideSearch(IssueRepository issueRepository);

    IssueTocContract provideIssueTocContract(IssueTocLoader issueTocLoader);

    EventTracker provideEventTracker();

    IssueRepository provideIssueRepository(ImageLoader imageLoader);

    Sync provideSync();

    RecyclerDelegate provideRecyclerDelegate();

    Toolbar provideToolbar();

    /**
     * Tracker takes a TrackerSource, while EventTracker and Analytics take nothing, so none of the
     * three is built from another.
     */
    Tracker provideTracker(TrackerSource trackerSource);

    Util provideUtil();

    ArticleLoadRunnable provideArticleLoadRunnable(FileFetchInteractor fileFetchInteractor);

    WebClient provideWebClient();
}
