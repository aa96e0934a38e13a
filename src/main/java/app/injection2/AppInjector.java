/*
 * Keeps one InjectorComponent in a static field and offers a static method per injectable type,
 * each handing the given object to the matching component method so its dependencies are filled
 * in. The objects arrive already constructed and nothing is returned, so each caller passes itself
 * in. init must run first. Every method except init and injectSpacerModule reads the field without
 * a check, so calling one before init throws NullPointerException. The targets are activities,
 * fragments, views, adapters, home modules, presenters, services, purchase helpers and navigation
 * objects, grouped roughly in that order.
 */
package app.injection2;

import androidx.annotation.NonNull;

import auth.LoginController;

import app.presentation.BillingServiceConnector;

import app.bookmarks.BookmarksFragment;
import app.bookmarks.MagazineFlowFragment;
import app.bookmarks.WebBasedHomeFragment;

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
import app.bookmarks.BaseDialogFragment;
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
import com.ralsavia.reader.util.BaseInjector;

import coupons.CouponPresenter;

import app.di.InjectorComponent;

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

import pages.PageView;

import paywall.PaywallController;

import app.presenter.AuthComponent;
import app.presenter.BundleLoader;
import presenter.FeedPresenter;
import presenter.HomePresenter;
import app.presenter.IssueDetailPresenter;
import presenter.LoginPresenter;
import presenter.SettingsPresenter;

import purchases.PurchaseManager;
import purchases.RestoreManager;
import purchases.SubscriptionChecker;

import push.PushMessageHandler;

import services.DownloadService;
import services.SyncService;
import services.UpdateService;

import paywall.SinglePurchaseElement;

import tracking.AnalyticsTracker;

import transactions.TransactionManager;

/**
 * Only static members, so the component field is the one piece of state shared by all methods and
 * by every caller in the process.
 */
public class AppInjector extends BaseInjector {
  /**
   * Null until init runs. A later init call replaces it, and from then on every method injects
   * from the new component.
   */
  private static InjectorComponent component;

  /**
   * Both steps are needed: the component is handed to BaseInjector through setComponent, but every
   * method here reads only the local field. Passing null leaves all later calls except
   * injectSpacerModule throwing.
   */
  public static void init(InjectorComponent component) {
    BaseInjector.setComponent(component);
    AppInjector.component = component;
  }

  /**
   * The presenter is not created here. It must already exist, and only its injected members are
   * filled by the component.
   */
  public static void injectCatalogPresenter(CatalogPresenter presenter) {
    component.injectCatalogPresenter(presenter);
  }

  /**
   * Same pattern as the presenter above: the manager passed in is filled in place and is not
   * replaced or returned.
   */
  public static void injectTransactionManager(TransactionManager transaction) {
    component.injectTransactionManager(transaction);
  }

  /**
   * Each of the three SSO fragment types has its own entry point. A fragment must call the one for
   * its own type to get the members the component knows for that type.
   */
  public static void injectSso(SSOFragment ssoFragment) {
    component.injectSso(ssoFragment);
  }

  public static void injectSsoLogin(SSOLoginFragment ssoFragment) {
    component.injectSsoLogin(ssoFragment);
  }

  public static void injectSsoProfile(SSOProfileFragment ssoFragment) {
    component.injectSsoProfile(ssoFragment);
  }

  public static void injectHomeSelectionBar(@NonNull NativeHomeSelectionBar view) {
    component.injectHomeSelectionBar(view);
  }

  /**
   * Activities have one entry point per type. This one takes the shared base activity type; the
   * home, reader, sign-in and splash activities follow with their own.
   */
  public static void injectBaseActivity(BaseActivity activity) {
    component.injectBaseActivity(activity);
  }

  public static void injectNativeHome(PPNativeHomeActivity activity) {
    component.injectNativeHome(activity);
  }

  public static void injectBaseReaderActivity(BaseReaderActivity activity) {
    component.injectBaseReaderActivity(activity);
  }

  public static void injectSignIn(SPSignInActivity activity) {
    component.injectSignIn(activity);
  }

  public static void injectSplashScreen(SPSplashScreenActivity activity) {
    component.injectSplashScreen(activity);
  }

  /**
   * Adapters are injected directly rather than through the fragment or view that holds them, so
   * each adapter instance makes its own call.
   */
  public static void injectIssueAdapter(IssueAdapter adapter) {
    component.injectIssueAdapter(adapter);
  }

  public static void injectPublicationAdapter(PublicationAdapter adapter) {
    component.injectPublicationAdapter(adapter);
  }

  public static void injectFeedAdapter(FeedAdapter adapter) {
    component.injectFeedAdapter(adapter);
  }

  /**
   * Takes SectionListView's nested holder type, so holders are injected one by one rather than
   * through the list view itself.
   */
  public static void injectSectionViewHolder(SectionListView.SectionViewHolder viewHolder) {
    component.injectSectionViewHolder(viewHolder);
  }

  /**
   * The custom views from here to the avatar view each inject themselves. None of them is reached
   * through a parent view.
   */
  public static void injectCoverView(CoverView coverView) {
    component.injectCoverView(coverView);
  }

  public static void injectCachedApiUrlImage(CachedApiUrlImageView cachedApiUrlImageView) {
    component.injectCachedApiUrlImage(cachedApiUrlImageView);
  }

  public static void injectCachedUrlImage(CachedUrlImageView cachedUrlImageView) {
    component.injectCachedUrlImage(cachedUrlImageView);
  }

  public static void injectDownloadButton(DownloadButton downloadButton) {
    component.injectDownloadButton(downloadButton);
  }

  public static void injectCustomToolbar(CustomToolbar toolbar) {
    component.injectCustomToolbar(toolbar);
  }

  public static void injectFreePass(FreePassSticky freePassSticky) {
    component.injectFreePass(freePassSticky);
  }

  /**
   * The issue text views each have a separate method because each is a distinct type with its own
   * component entry, even though they all pass a text view subtype.
   */
  public static void injectIssuePreviewLabel(IssuePreviewLabelTextView textView) {
    component.injectIssuePreviewLabel(textView);
  }

  public static void injectIssuePreviewText(IssuePreviewTextView textView) {
    component.injectIssuePreviewText(textView);
  }

  public static void injectIssueDateText(IssueDateTextView textView) {
    component.injectIssueDateText(textView);
  }

  public static void injectIssueTitleText(IssueTitleTextView textView) {
    component.injectIssueTitleText(textView);
  }

  public static void injectLabelText(LabelTextView textView) {
    component.injectLabelText(textView);
  }

  public static void injectLoggedUser(ModuleViewLoggedUser loggedUser) {
    component.injectLoggedUser(loggedUser);
  }

  public static void injectNewsstandBottomBar(NewsstandBottomBar newsstandBottomBar) {
    component.injectNewsstandBottomBar(newsstandBottomBar);
  }

  public static void injectProductPrice(ProductPriceTextView productPrice) {
    component.injectProductPrice(productPrice);
  }

  public static void injectSubscriptionBanner(SubscriptionBanner banner) {
    component.injectSubscriptionBanner(banner);
  }

  /**
   * Panel and tab layout views follow the same rule: one call per view instance, made after the
   * view exists.
   */
  public static void injectPanel(SlidingPanel panel) {
    component.injectPanel(panel);
  }

  public static void injectSlidingTabs(SlidingTabLayout slidingTabLayout) {
    component.injectSlidingTabs(slidingTabLayout);
  }

  public static void injectThumbnailView(ThumbnailView thumbnailView) {
    component.injectThumbnailView(thumbnailView);
  }

  public static void injectUserAvatarView(UserAvatarView avatarView) {
    component.injectUserAvatarView(avatarView);
  }

  /**
   * The dialog passed in is filled in place; it is not shown or created here.
   */
  public static void injectPpDialog(PPDialog dialog) {
    component.injectPpDialog(dialog);
  }

  /**
   * Takes the shared base fragment type. Fragments with a dedicated method below go through that
   * method instead when they need members specific to their type.
   */
  public static void injectBaseFragment(BaseFragment fp) {
    component.injectBaseFragment(fp);
  }

  /**
   * The base dialog fragment type comes from the bookmarks package, unlike the other fragments,
   * but it is injected the same way.
   */
  public static void injectBaseDialogFragment(BaseDialogFragment dialogFragment) {
    component.injectBaseDialogFragment(dialogFragment);
  }

  /**
   * The promo module sits among the fragments rather than in the module group further down, but it
   * behaves like every other module method.
   */
  public static void injectPromoModule(PromoModule module) {
    component.injectPromoModule(module);
  }

  /**
   * The fragment entry points from here to the paywall dialog each take one concrete fragment or
   * dialog type and hand it on unchanged.
   */
  public static void injectContactUs(ContactUsDialogFragment f) {
    component.injectContactUs(f);
  }

  public static void injectCoupon(CouponFragment fp) {
    component.injectCoupon(fp);
  }

  public static void injectCreditsDialog(CreditsDialogFragment dialogFragment) {
    component.injectCreditsDialog(dialogFragment);
  }

  public static void injectFeedDetails(FeedDetailsFragment fp) {
    component.injectFeedDetails(fp);
  }

  public static void injectFeed(FeedFragment fp) {
    component.injectFeed(fp);
  }

  /**
   * Issue detail fragments are injected separately from the issue detail presenter, which has its
   * own method further down.
   */
  public static void injectIssueDetails(IssueDetailsFragment issueDetailsFragment) {
    component.injectIssueDetails(issueDetailsFragment);
  }

  public static void injectMainPublicationSelection(MainPublicationIssueSelectionFragment fp) {
    component.injectMainPublicationSelection(fp);
  }

  public static void injectMyIssues(MyIssuesFragment fp) {
    component.injectMyIssues(fp);
  }

  public static void injectNewstandTabbed(NewstandTabbedContainerFragment newstandTabbedContainerFragment) {
    component.injectNewstandTabbed(newstandTabbedContainerFragment);
  }

  public static void injectOnboarding(OnboardingFragment onboardingFragment) {
    component.injectOnboarding(onboardingFragment);
  }

  public static void injectPublicationSelection(PublicationSelectionFragment fp) {
    component.injectPublicationSelection(fp);
  }

  public static void injectPurchaseRestore(PurchaseRestoreFragment fragment) {
    component.injectPurchaseRestore(fragment);
  }

  public static void injectAppList(SPAppListFragment fp) {
    component.injectAppList(fp);
  }

  public static void injectLogin(SPLoginFragment fp) {
    component.injectLogin(fp);
  }

  public static void injectTableOfContents(SPTableOfContentsDialogFragment fragment) {
    component.injectTableOfContents(fragment);
  }

  public static void injectSearchDialog(SearchNewsstandDialogFragment searchNewsstandDialogFragment) {
    component.injectSearchDialog(searchNewsstandDialogFragment);
  }

  public static void injectSettings(SettingsFragment settingsFragment) {
    component.injectSettings(settingsFragment);
  }

  public static void injectWebContentLive(WebContentLiveFragment webFragment) {
    component.injectWebContentLive(webFragment);
  }

  public static void injectDigiContent(DigiContentFragment digiFragment) {
    component.injectDigiContent(digiFragment);
  }

  /**
   * The in-app rating flow uses three dialog types, each injected on its own. Showing one does not
   * inject the others.
   */
  public static void injectRatingBadPathDialog(InAppRatingBadPathDialog ratingBadPathDialog) {
    component.injectRatingBadPathDialog(ratingBadPathDialog);
  }

  public static void injectRatingBadPathEndDialog(InAppRatingBadPathEndDialog ratingBadPathDialog) {
    component.injectRatingBadPathEndDialog(ratingBadPathDialog);
  }

  public static void injectRatingDialog(InAppRatingDialog ratingDialog) {
    component.injectRatingDialog(ratingDialog);
  }

  public static void injectMenuAccount(MenuAccountFragment menuProfileFragment) {
    component.injectMenuAccount(menuProfileFragment);
  }

  /**
   * The paywall dialog and the paywall controller below are separate targets, so each must make
   * its own call.
   */
  public static void injectPaywallDialog(PaywallDialogFragment paywallDialog) {
    component.injectPaywallDialog(paywallDialog);
  }

  /**
   * Reader page and gallery views are injected per instance, like the other custom views.
   */
  public static void injectPageView(PageView pageView) {
    component.injectPageView(pageView);
  }

  public static void injectGalleryView(GalleryView galleryView) {
    component.injectGalleryView(galleryView);
  }

  /**
   * The bookmarks, magazine flow and web home fragments come from the bookmarks package but follow
   * the same per-type pattern.
   */
  public static void injectBookmarksFragment(BookmarksFragment bookmarksFragment) {
    component.injectBookmarksFragment(bookmarksFragment);
  }

  public static void injectMagazineFlow(MagazineFlowFragment magazineFlow) {
    component.injectMagazineFlow(magazineFlow);
  }

  public static void injectWebBasedHome(WebBasedHomeFragment webBasedHome) {
    component.injectWebBasedHome(webBasedHome);
  }

  /**
   * Services are injected like any other object: the instance passes itself in. init must already
   * have run in the process where the service lives, or this call throws.
   */
  public static void injectDownloadService(DownloadService service) {
    component.injectDownloadService(service);
  }

  public static void injectSyncService(SyncService service) {
    component.injectSyncService(service);
  }

  public static void injectUpdateService(UpdateService service) {
    component.injectUpdateService(service);
  }

  /**
   * The push handler is injected per instance, so every handler object created needs its own call.
   */
  public static void injectPushMessageHandler(PushMessageHandler handler) {
    component.injectPushMessageHandler(handler);
  }

  /**
   * Reads the field through the class name. It is the same static field the other methods use, so
   * it fails the same way before init.
   */
  public static void injectLoginController(@NonNull LoginController controller) {
    AppInjector.component.injectLoginController(controller);
  }

  public static void injectBannerModule(@NonNull BannerModule module) {
    component.injectBannerModule(module);
  }

  public static void injectImageModule(ImageModule module) {
    component.injectImageModule(module);
  }

  public static void injectIssueModule(IssueModule module) {
    component.injectIssueModule(module);
  }

  public static void injectListModule(ListModule module) {
    component.injectListModule(module);
  }

  public static void injectCarouselModule(@NonNull CarouselModule module) {
    component.injectCarouselModule(module);
  }

  public static void injectGridModule(GridModule module) {
    component.injectGridModule(module);
  }

  public static void injectHeaderModule(HeaderModule module) {
    component.injectHeaderModule(module);
  }

  public static void injectTextModule(TextModule module) {
    component.injectTextModule(module);
  }

  public static void injectVideoModule(VideoModule module) {
    component.injectVideoModule(module);
  }

  public static void injectWebModule(WebModule module) {
    component.injectWebModule(module);
  }

  public static void injectLatestIssueModule(LatestIssueModule module) {
    component.injectLatestIssueModule(module);
  }

  public static void injectPublicationModule(PublicationModule module) {
    component.injectPublicationModule(module);
  }

  public static void injectCategoryModule(CategoryModule module) {
    component.injectCategoryModule(module);
  }

  public static void injectSearchModule(SearchModule module) {
    component.injectSearchModule(module);
  }

  public static void injectLoginModule(LoginModule module) {
    component.injectLoginModule(module);
  }

  public static void injectSubscriptionModule(SubscriptionModule module) {
    component.injectSubscriptionModule(module);
  }

  public static void injectOfferModule(OfferModule module) {
    component.injectOfferModule(module);
  }

  public static void injectFeedModule(FeedModule module) {
    component.injectFeedModule(module);
  }

  public static void injectArticleModule(ArticleModule module) {
    component.injectArticleModule(module);
  }

  public static void injectGalleryModule(GalleryModule module) {
    component.injectGalleryModule(module);
  }

  public static void injectSeparatorModule(SeparatorModule module) {
    component.injectSeparatorModule(module);
  }

  public static void injectButtonModule(ButtonModule module) {
    component.injectButtonModule(module);
  }

  public static void injectMenuModule(MenuModule module) {
    component.injectMenuModule(module);
  }

  public static void injectShelfModule(ShelfModule module) {
    component.injectShelfModule(module);
  }

  public static void injectCoverModule(@NonNull CoverModule module) {
    component.injectCoverModule(module);
  }

  public static void injectNewsModule(@NonNull NewsModule module) {
    component.injectNewsModule(module);
  }

  public static void injectTitleModule(TitleModule module) {
    component.injectTitleModule(module);
  }

  /**
   * The only method that checks for a missing component. Before init has run it does nothing,
   * leaving the spacer module without its injected members instead of throwing.
   */
  public static void injectSpacerModule(SpacerModule module) {
    if (component != null) component.injectSpacerModule(module);
  }

  /**
   * Unlike the spacer module, the footer module gets no null check, so calling this before init
   * throws.
   */
  public static void injectFooterModule(@NonNull FooterModule module) {
    component.injectFooterModule(module);
  }

  /**
   * Navigation objects are injected in place like the rest. The navigator and the router each need
   * their own call.
   */
  public static void injectNavigator(Navigator navigator) {
    component.injectNavigator(navigator);
  }

  public static void injectNavigationRouter(NavigationRouter router) {
    component.injectNavigationRouter(router);
  }

  public static void injectAnalyticsTracker(AnalyticsTracker tracker) {
    component.injectAnalyticsTracker(tracker);
  }

  /**
   * The purchase helpers from here to the restore manager are filled one by one. Each type reaches
   * the component through its own method.
   */
  public static void injectSinglePurchaseElement(SinglePurchaseElement element) {
    component.injectSinglePurchaseElement(element);
  }

  public static void injectPurchaseManager(PurchaseManager manager) {
    component.injectPurchaseManager(manager);
  }

  public static void injectSubscriptionChecker(SubscriptionChecker checker) {
    component.injectSubscriptionChecker(checker);
  }

  public static void injectRestoreManager(RestoreManager manager) {
    component.injectRestoreManager(manager);
  }

  /**
   * Presenters are injected after they are built. The calling code is responsible for making this
   * call before the presenter uses its injected members.
   */
  public static void injectHomePresenter(HomePresenter presenter) {
    component.injectHomePresenter(presenter);
  }

  public static void injectLoginPresenter(LoginPresenter presenter) {
    component.injectLoginPresenter(presenter);
  }

  /**
   * The auth component and the bundle loader come from the presenter package and follow the same
   * in-place pattern.
   */
  public static void injectAuthComponent(AuthComponent authComponent) {
    component.injectAuthComponent(authComponent);
  }

  public static void injectBundleLoader(BundleLoader loader) {
    component.injectBundleLoader(loader);
  }

  public static void injectIssueDetailPresenter(IssueDetailPresenter presenter) {
    component.injectIssueDetailPresenter(presenter);
  }

  public static void injectFeedPresenter(FeedPresenter presenter) {
    component.injectFeedPresenter(presenter);
  }

  public static void injectSettingsPresenter(SettingsPresenter presenter) {
    component.injectSettingsPresenter(presenter);
  }

  public static void injectDigiContentPresenter(DigiContentPresenter presenter) {
    component.injectDigiContentPresenter(presenter);
  }

  public static void injectCouponPresenter(CouponPresenter presenter) {
    component.injectCouponPresenter(presenter);
  }

  /**
   * The paywall controller is injected separately from the paywall dialog fragment above.
   */
  public static void injectPaywallController(PaywallController paywallController) {
    component.injectPaywallController(paywallController);
  }

  /**
   * The billing connector is the last entry point. It too dereferences the component without a
   * check.
   */
  public static void injectBillingServiceConnector(BillingServiceConnector connector) {
    component.injectBillingServiceConnector(connector);
  }
}
