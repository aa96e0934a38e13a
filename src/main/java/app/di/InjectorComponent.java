/*
 * Declares the injection entry points for activities, fragments, views, modules, presenters and
 * services, each taking the object to fill. Fourteen methods are abstract and must be implemented.
 * The rest are default methods with empty bodies, so a call returns without changing anything
 * unless an implementer overrides it. AppGraph implements the fourteen and also overrides
 * injectCoupon, so that class together with this list decides which types actually get filled.
 * Adding an abstract method here forces every implementer to supply it, while adding a default
 * keeps them compiling.
 */
package app.di;

import app.bookmarks.BaseDialogFragment;
import app.bookmarks.BookmarksFragment;
import app.bookmarks.MagazineFlowFragment;
import app.bookmarks.WebBasedHomeFragment;
import app.presentation.BillingServiceConnector;
import app.presenter.AuthComponent;
import app.presenter.BundleLoader;
import app.presenter.IssueDetailPresenter;
import auth.LoginController;
import catalog.CatalogPresenter;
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
import com.ralsavia.paperlitsp.presentation.view.component.NewsstandBottomBar;
import com.ralsavia.paperlitsp.presentation.view.component.ProductPriceTextView;
import com.ralsavia.paperlitsp.presentation.view.component.SectionListView;
import com.ralsavia.paperlitsp.presentation.view.component.SlidingPanel;
import com.ralsavia.paperlitsp.presentation.view.component.SlidingTabLayout;
import com.ralsavia.paperlitsp.presentation.view.component.SubscriptionBanner;
import com.ralsavia.paperlitsp.presentation.view.component.ThumbnailView;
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
import core.BaseComponent;
import coupons.CouponPresenter;
import digicontent.DigiContentPresenter;
import gallery.GalleryView;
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
import navigation.NavigationRouter;
import navigation.Navigator;
import pages.PageView;
import paywall.PaywallController;
import paywall.SinglePurchaseElement;
import presenter.FeedPresenter;
import presenter.HomePresenter;
import presenter.LoginPresenter;
import presenter.SettingsPresenter;
import purchases.PurchaseManager;
import purchases.RestoreManager;
import purchases.SubscriptionChecker;
import push.PushMessageHandler;
import services.DownloadService;
import services.SyncService;
import services.UpdateService;
import tracking.AnalyticsTracker;
import transactions.TransactionManager;

/**
 * The component AppInjector forwards to: one inject method for each of AppInjector's. The larger app's screens, views
 * and parts that this app doesn't have get nothing injected.
 */
public interface InjectorComponent extends BaseComponent {

    /**
     * Empty default that AppGraph keeps, so catalog presenters get no fields set. The transaction
     * manager below is treated the same way.
     */
    default void injectCatalogPresenter(CatalogPresenter presenter) { }

    default void injectTransactionManager(TransactionManager transaction) { }

    /**
     * The SSO entry and login fragments get nothing; only the profile fragment below is filled.
     */
    default void injectSso(SSOFragment ssoFragment) { }

    default void injectSsoLogin(SSOLoginFragment ssoFragment) { }

    /**
     * AppGraph implements this with a fresh SsoLoginPresenter from its ssoPresenter method.
     */
    void injectSsoProfile(SSOProfileFragment ssoFragment);

    /**
     * AppGraph binds the one shared ListItemCallbacks to the bar through SelectionBarBinder.
     */
    void injectHomeSelectionBar(NativeHomeSelectionBar view);

    /**
     * Empty default. BaseReaderActivity and PPNativeHomeActivity each have their own abstract
     * method.
     */
    default void injectBaseActivity(BaseActivity activity) { }

    /**
     * AppGraph sets only nativeHomeBinder, taken from ProvideAdsFactory at that call.
     */
    void injectNativeHome(PPNativeHomeActivity activity);

    /**
     * AppGraph sets the activity's issue loader, search presenter and update checker. The update
     * checker is given the activity itself.
     */
    void injectBaseReaderActivity(BaseReaderActivity activity);

    default void injectSignIn(SPSignInActivity activity) { }

    default void injectSplashScreen(SPSplashScreenActivity activity) { }

    /**
     * The adapters, view holders and custom views from here to injectUserAvatarView all keep empty
     * defaults, so a view that calls them keeps its own field values.
     */
    default void injectIssueAdapter(IssueAdapter adapter) { }

    default void injectPublicationAdapter(PublicationAdapter adapter) { }

    default void injectFeedAdapter(FeedAdapter adapter) { }

    default void injectSectionViewHolder(SectionListView.SectionViewHolder viewHolder) { }

    default void injectCoverView(CoverView coverView) { }

    default void injectCachedApiUrlImage(CachedApiUrlImageView cachedApiUrlImageView) { }

    default void injectCachedUrlImage(CachedUrlImageView cachedUrlImageView) { }

    default void injectDownloadButton(DownloadButton downloadButton) { }

    default void injectCustomToolbar(CustomToolbar toolbar) { }

    default void injectFreePass(FreePassSticky freePassSticky) { }

    default void injectIssuePreviewLabel(IssuePreviewLabelTextView textView) { }

    default void injectIssuePreviewText(IssuePreviewTextView textView) { }

    default void injectIssueDateText(IssueDateTextView textView) { }

    default void injectIssueTitleText(IssueTitleTextView textView) { }

    default void injectLabelText(LabelTextView textView) { }

    default void injectLoggedUser(ModuleViewLoggedUser loggedUser) { }

    default void injectNewsstandBottomBar(NewsstandBottomBar newsstandBottomBar) { }

    default void injectProductPrice(ProductPriceTextView productPrice) { }

    default void injectSubscriptionBanner(SubscriptionBanner banner) { }

    default void injectPanel(SlidingPanel panel) { }

    default void injectSlidingTabs(SlidingTabLayout slidingTabLayout) { }

    default void injectThumbnailView(ThumbnailView thumbnailView) { }

    default void injectUserAvatarView(UserAvatarView avatarView) { }

    /**
     * Dialog and base fragment hooks that receive nothing in AppGraph.
     */
    default void injectPpDialog(PPDialog dialog) { }

    default void injectBaseFragment(BaseFragment fragment) { }

    default void injectBaseDialogFragment(BaseDialogFragment dialogFragment) { }

    /**
     * Empty default. The other module types have their own empty defaults further down.
     */
    default void injectPromoModule(PromoModule module) { }

    /**
     * AppGraph builds a new ContactFormPresenter for each dialog from its contactForms provider.
     */
    void injectContactUs(ContactUsDialogFragment fragment);

    /**
     * Empty here but overridden by AppGraph, which sets the fragment's configuration. Removing
     * that override would leave coupon screens without it.
     */
    default void injectCoupon(CouponFragment fragment) { }

    default void injectCreditsDialog(CreditsDialogFragment dialogFragment) { }

    default void injectFeedDetails(FeedDetailsFragment fragment) { }

    default void injectFeed(FeedFragment fragment) { }

    default void injectIssueDetails(IssueDetailsFragment issueDetailsFragment) { }

    default void injectMainPublicationSelection(MainPublicationIssueSelectionFragment fragment) { }

    /**
     * AppGraph fills eight fields through MyIssuesFragmentInjector, including a new
     * IssueDetailPresenter and an AuthComponent obtained through ProvideAuthComponentFactory.
     */
    void injectMyIssues(MyIssuesFragment fragment);

    default void injectNewstandTabbed(NewstandTabbedContainerFragment newstandTabbedContainerFragment) { }

    default void injectOnboarding(OnboardingFragment onboardingFragment) { }

    default void injectPublicationSelection(PublicationSelectionFragment fragment) { }

    default void injectPurchaseRestore(PurchaseRestoreFragment fragment) { }

    default void injectAppList(SPAppListFragment fragment) { }

    default void injectLogin(SPLoginFragment fragment) { }

    default void injectTableOfContents(SPTableOfContentsDialogFragment fragment) { }

    default void injectSearchDialog(SearchNewsstandDialogFragment searchNewsstandDialogFragment) { }

    default void injectSettings(SettingsFragment settingsFragment) { }

    default void injectWebContentLive(WebContentLiveFragment webFragment) { }

    /**
     * AppGraph creates the fragment's DigiContentPresenter over a new IssueTocLoader and also sets
     * the navigator, configuration and analytics.
     */
    void injectDigiContent(DigiContentFragment digiFragment);

    default void injectRatingBadPathDialog(InAppRatingBadPathDialog ratingBadPathDialog) { }

    default void injectRatingBadPathEndDialog(InAppRatingBadPathEndDialog ratingBadPathEndDialog) { }

    default void injectRatingDialog(InAppRatingDialog ratingDialog) { }

    default void injectMenuAccount(MenuAccountFragment menuAccountFragment) { }

    /**
     * AppGraph builds and fully configures a PaywallPresenter before assigning it to the dialog.
     */
    void injectPaywallDialog(PaywallDialogFragment paywallDialog);

    /**
     * Page and gallery views keep empty defaults.
     */
    default void injectPageView(PageView pageView) { }

    default void injectGalleryView(GalleryView galleryView) { }

    /**
     * AppGraph sets six fields through BookmarksFragmentInjector; the image loader is the shared
     * IssueStore.
     */
    void injectBookmarksFragment(BookmarksFragment bookmarksFragment);

    /**
     * AppGraph assigns eight fields directly. The IssueDetailPresenter it sets is new and is not
     * passed through injectIssueDetailPresenter.
     */
    void injectMagazineFlow(MagazineFlowFragment magazineFlow);

    default void injectWebBasedHome(WebBasedHomeFragment webBasedHome) { }

    /**
     * The background services and the push handler get nothing.
     */
    default void injectDownloadService(DownloadService service) { }

    default void injectSyncService(SyncService service) { }

    default void injectUpdateService(UpdateService service) { }

    default void injectPushMessageHandler(PushMessageHandler handler) { }

    default void injectLoginController(LoginController controller) { }

    /**
     * The module types from here to injectFooterModule all keep empty defaults.
     */
    default void injectBannerModule(BannerModule module) { }

    default void injectImageModule(ImageModule module) { }

    default void injectIssueModule(IssueModule module) { }

    default void injectListModule(ListModule module) { }

    default void injectCarouselModule(CarouselModule module) { }

    default void injectGridModule(GridModule module) { }

    default void injectHeaderModule(HeaderModule module) { }

    default void injectTextModule(TextModule module) { }

    default void injectVideoModule(VideoModule module) { }

    default void injectWebModule(WebModule module) { }

    default void injectLatestIssueModule(LatestIssueModule module) { }

    default void injectPublicationModule(PublicationModule module) { }

    default void injectCategoryModule(CategoryModule module) { }

    default void injectSearchModule(SearchModule module) { }

    default void injectLoginModule(LoginModule module) { }

    default void injectSubscriptionModule(SubscriptionModule module) { }

    default void injectOfferModule(OfferModule module) { }

    default void injectFeedModule(FeedModule module) { }

    default void injectArticleModule(ArticleModule module) { }

    default void injectGalleryModule(GalleryModule module) { }

    default void injectSeparatorModule(SeparatorModule module) { }

    default void injectButtonModule(ButtonModule module) { }

    default void injectMenuModule(MenuModule module) { }

    default void injectShelfModule(ShelfModule module) { }

    default void injectCoverModule(CoverModule module) { }

    default void injectNewsModule(NewsModule module) { }

    default void injectTitleModule(TitleModule module) { }

    default void injectSpacerModule(SpacerModule module) { }

    default void injectFooterModule(FooterModule module) { }

    /**
     * Empty default. AppGraph hands out its ScreenNavigator through provideNavigator rather than
     * filling one here.
     */
    default void injectNavigator(Navigator navigator) { }

    default void injectNavigationRouter(NavigationRouter router) { }

    default void injectAnalyticsTracker(AnalyticsTracker tracker) { }

    /**
     * AppGraph sets the element's shared ListItemCallbacks, configuration and analytics.
     */
    void injectSinglePurchaseElement(SinglePurchaseElement element);

    /**
     * The purchase, subscription and restore managers keep empty defaults.
     */
    default void injectPurchaseManager(PurchaseManager manager) { }

    default void injectSubscriptionChecker(SubscriptionChecker checker) { }

    default void injectRestoreManager(RestoreManager manager) { }

    default void injectHomePresenter(HomePresenter presenter) { }

    default void injectLoginPresenter(LoginPresenter presenter) { }

    /**
     * AppGraph calls this from its own provideAuthComponent as well as receiving outside calls. It
     * sets a new IssueListPresenter as the logout flow and the ConfigProvider instance.
     */
    void injectAuthComponent(AuthComponent authComponent);

    /**
     * Empty default. AppGraph constructs BundleLoader objects itself in injectPaywallDialog, with
     * their arguments.
     */
    default void injectBundleLoader(BundleLoader loader) { }

    /**
     * AppGraph fills the presenter through seven IssuePresenterInjector setters. It does not call
     * this method for the presenters it creates in injectMagazineFlow and injectMyIssues.
     */
    void injectIssueDetailPresenter(IssueDetailPresenter presenter);

    default void injectFeedPresenter(FeedPresenter presenter) { }

    default void injectSettingsPresenter(SettingsPresenter presenter) { }

    /**
     * Empty default; injectDigiContent constructs its presenter with arguments instead.
     */
    default void injectDigiContentPresenter(DigiContentPresenter presenter) { }

    default void injectCouponPresenter(CouponPresenter presenter) { }

    /**
     * Empty default; AppGraph makes paywall controllers in providePaywallController instead.
     */
    default void injectPaywallController(PaywallController paywallController) { }

    /**
     * AppGraph gives the connector the LocalBroadcastManager for the application context.
     */
    void injectBillingServiceConnector(BillingServiceConnector connector);
}
