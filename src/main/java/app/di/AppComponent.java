/*
 * Declares one large component interface made of two kinds of member. Void members take one
 * existing object of a listed type and return nothing, so their whole effect falls on that
 * instance. No-argument members return an object such as a Navigator, IconLoader or
 * AppConfiguration. Several returned types match fields that the bookmarks injectors fill, namely
 * ListItemCallbacks, Navigator, AppConfiguration, PreferenceStore and ServiceHolder.
 */
package app.di;

import lists.DownloadsAdapter;

import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.sso.SSOFragment;
import com.ralsavia.paperlitsp.presentation.sso.SSOLoginFragment;
import com.ralsavia.paperlitsp.presentation.sso.SSOProfileFragment;
import com.ralsavia.paperlitsp.presentation.view.NativeHomeSelectionBar;
import com.ralsavia.paperlitsp.presentation.view.activity.BaseReaderActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.PresentationActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSignInActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSplashScreenActivity;
import com.ralsavia.paperlitsp.presentation.view.adapter.Adapter;
import com.ralsavia.paperlitsp.presentation.view.adapter.AdapterHolder;
import com.ralsavia.paperlitsp.presentation.view.adapter.AdapterItem;
import com.ralsavia.paperlitsp.presentation.view.component.CachedApiUrlImageView;
import com.ralsavia.paperlitsp.presentation.view.component.CachedUrlImageView;
import com.ralsavia.paperlitsp.presentation.view.component.CustomToolbar;
import com.ralsavia.paperlitsp.presentation.view.component.DownloadProgressView;
import com.ralsavia.paperlitsp.presentation.view.component.FreePassSticky;
import com.ralsavia.paperlitsp.presentation.view.component.IssueBadgeView;
import com.ralsavia.paperlitsp.presentation.view.component.IssueCoverView;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewLabelTextView;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewTextView;
import com.ralsavia.paperlitsp.presentation.view.component.IssueRowView;
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewLoggedUser;
import com.ralsavia.paperlitsp.presentation.view.component.NewsTickerView;
import com.ralsavia.paperlitsp.presentation.view.component.NewsstandBottomBar;
import com.ralsavia.paperlitsp.presentation.view.component.OverlayView;
import com.ralsavia.paperlitsp.presentation.view.component.ProductPriceTextView;
import com.ralsavia.paperlitsp.presentation.view.component.RatingView;
import com.ralsavia.paperlitsp.presentation.view.component.SearchBarView;
import com.ralsavia.paperlitsp.presentation.view.component.ShelfView;
import com.ralsavia.paperlitsp.presentation.view.component.SlidingTabLayout;
import com.ralsavia.paperlitsp.presentation.view.component.TabStripView;
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.BaseFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.ContactUsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.CouponFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.CreditsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.FeedDetailsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.FeedFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.FragmentView;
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
import com.ralsavia.reader.util.ReaderHelper;
import com.ralsavia.reader.util.ReaderUtil;
import com.ralsavia.folioreader.DocumentReader;

import app.bookmarks.BookmarksFragment;
import app.bookmarks.MagazineFlowFragment;
import app.bookmarks.WebBasedHomeFragment;

import app.config.AppConfiguration;
import app.config.ListItemCallbacks;

import injection.StartupTask;
import injection.SyncTask;

import api.ContentApi;

import core.BaseComponent;

import pages.PageView;
import editor.Editor;
import editor.EditorSession;
import web.WebProvider;
import preferences.PreferenceStore;
import icons.IconCache;
import icons.IconLoader;
import downloads.DownloadQueue;
import info.InfoView;
import handlers.LinkHandler;
import handlers.NotificationHandler;
import handlers.PushHandler;
import account.AccountHeaderView;
import gallery.GalleryView;
import catalog.CatalogView;
import kiosk.KioskView;
import viewmodel.IssueListView;
import issues.IssueBuilder;
import selection.IssueSelection;
import navigation.Navigator;
import navigation.NavigationRouter;
import storage.StorageManager;
import executor.ThreadExecutor;
import analytics.Analytics;
import digital.DigiContentPresenter;
import cache.DigiContentCache;
import services.ServiceHolder;
import paywall.SinglePurchaseElement;
import paywall.PaywallController;
import receivers.DownloadReceiver;
import receivers.IssueTocContract;
import receivers.NetworkReceiver;

import app.presenter.AuthComponent;
import presenter.CouponPresenter;
import app.presenter.IssueDetailPresenter;
import presenter.IssueListPresenter;
import presenter.LoginPresenter;
import presenter.ProfilePresenter;
import presenter.SubscriptionPresenter;

import presentation.GridDelegate;

import modules.BannerModule;
import modules.CarouselModule;
import modules.CategoryModule;
import modules.CoverModule;
import modules.FeaturedModule;
import modules.FeedModule;
import modules.GridModule;
import modules.HeaderModule;
import modules.HighlightModule;
import modules.ImageModule;
import modules.IssueListModule;
import modules.LatestIssueModule;
import modules.LinkModule;
import modules.ListModule;
import modules.LoginModule;
import modules.MagazineModule;
import modules.MenuModule;
import modules.NewsModule;
import modules.NoticeModule;
import modules.PromoModule;
import modules.PublicationModule;
import modules.QuoteModule;
import modules.RecentModule;
import modules.SearchModule;
import modules.SectionModule;
import modules.SliderModule;
import modules.StoryModule;
import modules.SubscriptionModule;
import modules.TextModule;
import modules.VideoModule;

/**
 * Besides its own members, it inherits those of BaseComponent, which any implementation must also
 * supply.
 */
public interface AppComponent extends BaseComponent {
    void injectTabStripView(TabStripView view);

    void injectPageView(PageView pageView);

    void injectSplashScreenActivity(SPSplashScreenActivity splashScreenActivity);

    void injectBaseFragment(BaseFragment fragment);

    void injectIssueCoverView(IssueCoverView view);

    void injectMagazineModule(MagazineModule module);

    void injectGridDelegate(GridDelegate delegate);

    void injectImageModule(ImageModule module);

    /**
     * Editor and EditorSession are returned by two separate no-argument members.
     */
    Editor provideEditor();

    void injectIssueTocContract(IssueTocContract contract);

    /**
     * MyIssuesFragmentInjector shows the eight fields of this fragment that receive objects:
     * appConfiguration, resourceStore, listItemCallbacks, authComponent, issueDetailPresenter,
     * serviceHolder, preferenceStore and recyclerDelegate.
     */
    void injectMyIssuesFragment(MyIssuesFragment myIssuesFragment);

    void injectApplication(SPApplication application);

    /**
     * IssueDetailPresenter and AuthComponent both have a member here and are also field types on
     * MyIssuesFragment.
     */
    void injectIssueDetailPresenter(IssueDetailPresenter presenter);

    void injectIssueListPresenter(IssueListPresenter presenter);

    void injectNotificationHandler(NotificationHandler handler);

    void injectOnboardingFragment(OnboardingFragment onboarding);

    void injectAuthComponent(AuthComponent component);

    void injectLinkModule(LinkModule module);

    void injectIssuePreviewLabelTextView(IssuePreviewLabelTextView issuePreviewLabel);

    void injectAdapterHolder(AdapterHolder holder);

    void injectDownloadReceiver(DownloadReceiver receiver);

    void injectProfilePresenter(ProfilePresenter presenter);

    void injectFeaturedModule(FeaturedModule module);

    void injectLatestIssueModule(LatestIssueModule module);

    WebProvider provideWebProvider();

    /**
     * Takes the nested Holder type of IssueRowView, not the view itself.
     */
    void injectIssueRowHolder(IssueRowView.Holder holder);

    void injectRecentModule(RecentModule module);

    void injectShelfView(ShelfView view);

    void injectSinglePurchaseElement(SinglePurchaseElement element);

    StorageManager provideStorageManager();

    void injectSsoLoginFragment(SSOLoginFragment fragment);

    void injectLoginModule(LoginModule module);

    void injectBannerModule(BannerModule module);

    void injectDownloadProgressView(DownloadProgressView view);

    void injectAdapterItem(AdapterItem adapterItem);

    void injectAdapter(Adapter adapter);

    void injectCachedUrlImageView(CachedUrlImageView cachedImage);

    void injectSearchModule(SearchModule module);

    void injectSectionModule(SectionModule module);

    void injectAccountHeaderView(AccountHeaderView view);

    void injectSlidingTabLayout(SlidingTabLayout sliding);

    Analytics provideAnalytics();

    void injectPublicationSelectionFragment(PublicationSelectionFragment fragment);

    void injectCouponFragment(CouponFragment fragment);

    void injectBaseReaderActivity(BaseReaderActivity activity);

    ReaderHelper provideReaderHelper();

    void injectInAppRatingBadPathEndDialog(InAppRatingBadPathEndDialog ratingDialog);

    void injectInfoView(InfoView view);

    ContentApi provideContentApi();

    void injectIssueDetailsFragment(IssueDetailsFragment fragment);

    void injectLinkHandler(LinkHandler handler);

    void injectKioskView(KioskView view);

    void injectPaywallDialogFragment(PaywallDialogFragment paywallDialog);

    void injectCreditsDialogFragment(CreditsDialogFragment creditsDialog);

    void injectSsoProfileFragment(SSOProfileFragment fragment);

    void injectPushHandler(PushHandler handler);

    /**
     * PreferenceStore, AppConfiguration and ServiceHolder, all returned here, are the types of
     * fields that MyIssuesFragmentInjector assigns.
     */
    PreferenceStore providePreferenceStore();

    /**
     * BookmarksFragment builds its own IconLoader from resources and assets in onCreate and does
     * not call this member.
     */
    IconLoader provideIconLoader();

    void injectIssueBadgeView(IssueBadgeView view);

    void injectPaywallController(PaywallController controller);

    void injectSubscriptionModule(SubscriptionModule module);

    void injectLoginPresenter(LoginPresenter presenter);

    /**
     * DownloadsAdapter comes from the same lists package as BookmarksAdapter.
     */
    void injectDownloadsAdapter(DownloadsAdapter adapter);

    DownloadQueue provideDownloadQueue();

    void injectQuoteModule(QuoteModule module);

    void injectListModule(ListModule module);

    void injectOverlayView(OverlayView view);

    /**
     * ListItemCallbacks is the type of a field on both BookmarksFragment and MyIssuesFragment.
     */
    ListItemCallbacks provideListItemCallbacks();

    ReaderUtil provideReaderUtil();

    void injectFragmentView(FragmentView fragment);

    void injectCatalogView(CatalogView view);

    void injectFeedModule(FeedModule module);

    /**
     * NavigationRouter is a different type from Navigator; the PanelController in
     * BookmarksFragment is given a Navigator.
     */
    NavigationRouter provideNavigationRouter();

    void injectCouponPresenter(CouponPresenter presenter);

    void injectTableOfContentsDialogFragment(SPTableOfContentsDialogFragment tableOfContents);

    void injectSliderModule(SliderModule module);

    /**
     * DigiContentCache appears twice: it is returned here and also accepted as the argument of
     * injectDigiContentCache.
     */
    DigiContentCache provideDigiContentCache();

    void injectNetworkReceiver(NetworkReceiver receiver);

    void injectLoginFragment(SPLoginFragment fragment);

    /**
     * IconCache is a separate type from the IconLoader returned above.
     */
    IconCache provideIconCache();

    void injectVideoModule(VideoModule module);

    EditorSession provideEditorSession();

    void injectSyncTask(SyncTask task);

    void injectGridModule(GridModule module);

    void injectNativeHomeSelectionBar(NativeHomeSelectionBar nativeHomeSelectionBar);

    void injectSubscriptionPresenter(SubscriptionPresenter presenter);

    void injectCachedApiUrlImageView(CachedApiUrlImageView cachedImage);

    void injectDigiContentCache(DigiContentCache cache);

    void injectMainPublicationIssueSelectionFragment(MainPublicationIssueSelectionFragment fragment);

    void injectCarouselModule(CarouselModule module);

    void injectInAppRatingDialog(InAppRatingDialog ratingDialog);

    void injectInAppRatingBadPathDialog(InAppRatingBadPathDialog ratingDialog);

    void injectHeaderModule(HeaderModule module);

    void injectGalleryView(GalleryView view);

    void injectPpDialog(PPDialog ppDialog);

    void injectProductPriceTextView(ProductPriceTextView textView);

    /**
     * WebBasedHomeFragment and MagazineFlowFragment share the app.bookmarks package with
     * BookmarksFragment.
     */
    void injectWebBasedHomeFragment(WebBasedHomeFragment fragment);

    void injectHighlightModule(HighlightModule module);

    void injectAppListFragment(SPAppListFragment fragment);

    void injectSearchBarView(SearchBarView view);

    /**
     * Navigator is the type of a package-private BookmarksFragment field, which its injector fills
     * and PanelController receives.
     */
    Navigator provideNavigator();

    void injectNewsstandBottomBar(NewsstandBottomBar bottomBar);

    void injectStartupTask(StartupTask task);

    AppConfiguration provideAppConfiguration();

    ServiceHolder provideServiceHolder();

    void injectMagazineFlowFragment(MagazineFlowFragment fragment);

    void injectIssuePreviewTextView(IssuePreviewTextView textView);

    void injectNativeHomeActivity(PPNativeHomeActivity activity);

    void injectMenuAccountFragment(MenuAccountFragment menuAccount);

    void injectSignInActivity(SPSignInActivity activity);

    void injectModuleViewLoggedUser(ModuleViewLoggedUser moduleView);

    void injectFreePassSticky(FreePassSticky freePassSticky);

    void injectSearchNewsstandDialogFragment(SearchNewsstandDialogFragment searchDialog);

    /**
     * BookmarksFragment creates its own IssueSelection with new, so the object it uses to save
     * bookmarks is not the one returned here.
     */
    IssueSelection provideIssueSelection();

    void injectCategoryModule(CategoryModule module);

    void injectWebContentLiveFragment(WebContentLiveFragment fragment);

    void injectContactUsDialogFragment(ContactUsDialogFragment contactUs);

    void injectSettingsFragment(SettingsFragment settings);

    void injectDigiContentFragment(DigiContentFragment fragment);

    void injectCoverModule(CoverModule module);

    void injectIssueListView(IssueListView view);

    IssueBuilder provideIssueBuilder();

    void injectStoryModule(StoryModule module);

    void injectPromoModule(PromoModule module);

    void injectNewstandTabbedContainerFragment(NewstandTabbedContainerFragment newstandTabbed);

    /**
     * BookmarksFragment calls AppInjector.injectBookmarksFragment in onCreate. Its injectable
     * fields are the six set by BookmarksFragmentInjector, and of their types only
     * ListItemCallbacks and Navigator are returned by members declared here.
     */
    void injectBookmarksFragment(BookmarksFragment fragment);

    void injectRatingView(RatingView view);

    void injectFeedDetailsFragment(FeedDetailsFragment fragment);

    void injectPublicationModule(PublicationModule module);

    void injectNoticeModule(NoticeModule module);

    void injectMenuModule(MenuModule module);

    void injectNewsTickerView(NewsTickerView view);

    ThreadExecutor provideThreadExecutor();

    void injectIssueListModule(IssueListModule module);

    void injectTextModule(TextModule module);

    void injectDigiContentPresenter(DigiContentPresenter presenter);

    DocumentReader provideDocumentReader();

    void injectPresentationActivity(PresentationActivity activity);

    void injectFeedFragment(FeedFragment fragment);

    void injectNewsModule(NewsModule module);

    void injectCustomToolbar(CustomToolbar customToolbar);

    void injectPurchaseRestoreFragment(PurchaseRestoreFragment fragment);

    void injectSsoFragment(SSOFragment fragment);
}
