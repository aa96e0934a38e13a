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
 * The component AppInjector forwards to: one inject method for each of AppInjector's.
 */
public interface AppComponent2 extends BaseComponent {

    void injectCatalogPresenter(CatalogPresenter presenter);

    void injectTransactionManager(TransactionManager transaction);

    void injectSso(SSOFragment ssoFragment);

    void injectSsoLogin(SSOLoginFragment ssoFragment);

    void injectSsoProfile(SSOProfileFragment ssoFragment);

    void injectHomeSelectionBar(NativeHomeSelectionBar view);

    void injectBaseActivity(BaseActivity activity);

    void injectNativeHome(PPNativeHomeActivity activity);

    void injectBaseReaderActivity(BaseReaderActivity activity);

    void injectSignIn(SPSignInActivity activity);

    void injectSplashScreen(SPSplashScreenActivity activity);

    void injectIssueAdapter(IssueAdapter adapter);

    void injectPublicationAdapter(PublicationAdapter adapter);

    void injectFeedAdapter(FeedAdapter adapter);

    void injectSectionViewHolder(SectionListView.SectionViewHolder viewHolder);

    void injectCoverView(CoverView coverView);

    void injectCachedApiUrlImage(CachedApiUrlImageView cachedApiUrlImageView);

    void injectCachedUrlImage(CachedUrlImageView cachedUrlImageView);

    void injectDownloadButton(DownloadButton downloadButton);

    void injectCustomToolbar(CustomToolbar toolbar);

    void injectFreePass(FreePassSticky freePassSticky);

    void injectIssuePreviewLabel(IssuePreviewLabelTextView textView);

    void injectIssuePreviewText(IssuePreviewTextView textView);

    void injectIssueDateText(IssueDateTextView textView);

    void injectIssueTitleText(IssueTitleTextView textView);

    void injectLabelText(LabelTextView textView);

    void injectLoggedUser(ModuleViewLoggedUser loggedUser);

    void injectNewsstandBottomBar(NewsstandBottomBar newsstandBottomBar);

    void injectProductPrice(ProductPriceTextView productPrice);

    void injectSubscriptionBanner(SubscriptionBanner banner);

    void injectPanel(SlidingPanel panel);

    void injectSlidingTabs(SlidingTabLayout slidingTabLayout);

    void injectThumbnailView(ThumbnailView thumbnailView);

    void injectUserAvatarView(UserAvatarView avatarView);

    void injectPpDialog(PPDialog dialog);

    void injectBaseFragment(BaseFragment fp);

    void injectBaseDialogFragment(BaseDialogFragment dialogFragment);

    void injectPromoModule(PromoModule module);

    void injectContactUs(ContactUsDialogFragment f);

    void injectCoupon(CouponFragment fp);

    void injectCreditsDialog(CreditsDialogFragment dialogFragment);

    void injectFeedDetails(FeedDetailsFragment fp);

    void injectFeed(FeedFragment fp);

    void injectIssueDetails(IssueDetailsFragment issueDetailsFragment);

    void injectMainPublicationSelection(MainPublicationIssueSelectionFragment fp);

    void injectMyIssues(MyIssuesFragment fp);

    void injectNewstandTabbed(NewstandTabbedContainerFragment newstandTabbedContainerFragment);

    void injectOnboarding(OnboardingFragment onboardingFragment);

    void injectPublicationSelection(PublicationSelectionFragment fp);

    void injectPurchaseRestore(PurchaseRestoreFragment fragment);

    void injectAppList(SPAppListFragment fp);

    void injectLogin(SPLoginFragment fp);

    void injectTableOfContents(SPTableOfContentsDialogFragment fragment);

    void injectSearchDialog(SearchNewsstandDialogFragment searchNewsstandDialogFragment);

    void injectSettings(SettingsFragment settingsFragment);

    void injectWebContentLive(WebContentLiveFragment webFragment);

    void injectDigiContent(DigiContentFragment digiFragment);

    void injectRatingBadPathDialog(InAppRatingBadPathDialog ratingBadPathDialog);

    void injectRatingBadPathEndDialog(InAppRatingBadPathEndDialog ratingBadPathDialog);

    void injectRatingDialog(InAppRatingDialog ratingDialog);

    void injectMenuAccount(MenuAccountFragment menuProfileFragment);

    void injectPaywallDialog(PaywallDialogFragment paywallDialog);

    void injectPageView(PageView pageView);

    void injectGalleryView(GalleryView galleryView);

    void injectBookmarksFragment(BookmarksFragment bookmarksFragment);

    void injectMagazineFlow(MagazineFlowFragment magazineFlow);

    void injectWebBasedHome(WebBasedHomeFragment webBasedHome);

    void injectDownloadService(DownloadService service);

    void injectSyncService(SyncService service);

    void injectUpdateService(UpdateService service);

    void injectPushMessageHandler(PushMessageHandler handler);

    void injectLoginController(LoginController controller);

    void injectBannerModule(BannerModule module);

    void injectImageModule(ImageModule module);

    void injectIssueModule(IssueModule module);

    void injectListModule(ListModule module);

    void injectCarouselModule(CarouselModule module);

    void injectGridModule(GridModule module);

    void injectHeaderModule(HeaderModule module);

    void injectTextModule(TextModule module);

    void injectVideoModule(VideoModule module);

    void injectWebModule(WebModule module);

    void injectLatestIssueModule(LatestIssueModule module);

    void injectPublicationModule(PublicationModule module);

    void injectCategoryModule(CategoryModule module);

    void injectSearchModule(SearchModule module);

    void injectLoginModule(LoginModule module);

    void injectSubscriptionModule(SubscriptionModule module);

    void injectOfferModule(OfferModule module);

    void injectFeedModule(FeedModule module);

    void injectArticleModule(ArticleModule module);

    void injectGalleryModule(GalleryModule module);

    void injectSeparatorModule(SeparatorModule module);

    void injectButtonModule(ButtonModule module);

    void injectMenuModule(MenuModule module);

    void injectShelfModule(ShelfModule module);

    void injectCoverModule(CoverModule module);

    void injectNewsModule(NewsModule module);

    void injectTitleModule(TitleModule module);

    void injectSpacerModule(SpacerModule module);

    void injectFooterModule(FooterModule module);

    void injectNavigator(Navigator navigator);

    void injectNavigationRouter(NavigationRouter router);

    void injectAnalyticsTracker(AnalyticsTracker tracker);

    void injectSinglePurchaseElement(SinglePurchaseElement element);

    void injectPurchaseManager(PurchaseManager manager);

    void injectSubscriptionChecker(SubscriptionChecker checker);

    void injectRestoreManager(RestoreManager manager);

    void injectHomePresenter(HomePresenter presenter);

    void injectLoginPresenter(LoginPresenter presenter);

    void injectAuthComponent(AuthComponent authComponent);

    void injectBundleLoader(BundleLoader loader);

    void injectIssueDetailPresenter(IssueDetailPresenter presenter);

    void injectFeedPresenter(FeedPresenter presenter);

    void injectSettingsPresenter(SettingsPresenter presenter);

    void injectDigiContentPresenter(DigiContentPresenter presenter);

    void injectCouponPresenter(CouponPresenter presenter);

    void injectPaywallController(PaywallController paywallController);

    void injectBillingServiceConnector(BillingServiceConnector connector);
}
