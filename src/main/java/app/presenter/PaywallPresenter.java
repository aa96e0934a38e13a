/*
 * Builds and drives a paywall screen. start reads the configured paywall types and adds a purchase
 * element, a bundle picker, a subscription, registration or login element to the view for each
 * type, then collapses sections so that at most one stays open. Purchases go through a billing
 * service that arrives in onServiceConnected. Local broadcasts carry purchase, verification-start
 * and reader-result events. The expected order is attach (view, billing connector, open tracking),
 * bindBillingService, onAttach (receivers), start; destroy releases controller, connector and
 * receivers, and detach unbinds the service and clears the view. The package-visible fields
 * router, userSession, paywallController and bundleLoader are never assigned here, so they must be
 * set before the methods that use them run.
 */
package app.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.billing.Price;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.ProductBundle;
import com.ralsavia.paperlitsp.presentation.view.component.ProductPriceTextView;
import com.ralsavia.paperlitsp.presentation.view.component.PurchaseListener;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallModel;

import app.bookmarks.ReaderResultReceiver;
import app.billing.PriceCallback;
import app.config.AppConfiguration;
import app.config.ListItemCallbacks;
import app.config.LoginConfig;
import app.config.PaywallConfig;
import app.feed.ProductBundles;
import app.issue.BundleRepository;
import app.presentation.CollapsibleSection;

import binding.BillingBinder;
import binding.BillingConnector;

import logging.Logger;

import navigation.ExternalUrlOpener;

import errors.ErrorBundle;

import paywall.BundlesElement;
import paywall.ElementCallback;
import paywall.LoginElement;
import paywall.OpeningListener;
import paywall.PaywallView;
import paywall.PurchaseReceiver;
import paywall.RegistrationElement;
import paywall.SinglePurchaseElement;
import paywall.SubscriptionsElement;

import tracking.Analytics;

import strings.StringUtils;

import navigation.Navigator;

import paywall.PaywallController;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Paywall Presenter
 */
public class PaywallPresenter implements Presenter, ServiceConnection, OpeningListener, ElementCallback {

    private PaywallView view;

    /**
     * Created only when the billing service connects while the view still has a context; it is
     * registered for reader result broadcasts.
     */
    private ReaderResultReceiver readerReceiver;

    LoginStartupChecker userSession;

    /**
     * Null until onServiceConnected, and null again after a disconnect; the purchase and
     * activity-result paths expect it to be connected.
     */
    private BillingSPService billingService;

    private AppConfiguration appState;
    SsoLoginPresenter router;
    private ListItemCallbacks session;
    private PurchaseReceiver purchaseReceiver;
    PaywallController paywallController;
    private Navigator navigator;
    private Analytics analytics;
    private BillingConnector billingConnector;
    BundleLoader bundleLoader;

    public PaywallPresenter(AppConfiguration appState, ListItemCallbacks session, Analytics analytics, Navigator navigator) {

        this.appState = appState;
        this.session = session;
        this.analytics = analytics;
        this.navigator = navigator;
    }

    /**
     * One-shot receiver: on the first verification-start broadcast it unregisters itself and hides
     * the progress indicator.
     */
    private BroadcastReceiver verificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            view.hideProgress();
        }

    };

    /**
     * Click handler for a bundle row; it returns Unit so it fits the Kotlin lambda that
     * BundlesElement.setup takes. A bundle whose price fetch failed carries a null price, so
     * clicking it does nothing. Otherwise the bundle is marked in appState before the purchase is
     * launched and tracked.
     */
    private Unit purchaseBundle(BundlePrice bundlePrice) {
        if (bundlePrice.getPrice() != null) {
            appState.markProductBundle(bundlePrice.getBundle().getStoreProductId());
            billingService.setActivity(view.getActivity());
            billingService.purchase(bundlePrice.getBundle().getStoreProductId(), bundlePrice.getBundle().getPayload(), "inapp");
            analytics.trackBundlePurchase(bundlePrice.getBundle().getStoreProductId(), bundlePrice.getBundle().getPayload(), "inapp",
                    bundlePrice.getPrice().getValue(), bundlePrice.getPrice().getCurrency());
        }
        return null;
    }

    /**
     * The paywall is dismissed before the URL is handed to the router.
     */
    private void openLink(Context context, String url, View clicked) {

        view.dismiss();
        router.openUrlInBrowser(context, url);
    }

    /**
     * Bound as the login element's click action; it dismisses the paywall and opens the store from
     * the view's activity.
     */
    private void openStore(View clicked) {
        view.dismiss();
        navigator.openStore(view.getActivity());
    }

    /**
     * When in-app purchases are enabled, the clicked view must be a ProductPriceTextView, because
     * its price is read through a cast. Otherwise a non-empty newsstand title value is opened as
     * an external URL.
     */
    private void onPurchaseClicked(View clicked) {

        if (appState.isInappPurchaseEnabled()) {
            onPriceSelected(((ProductPriceTextView) clicked).getPrice());
        } else if (!StringUtils.isEmpty(appState.getNewsstandTitle())) {
            ExternalUrlOpener.openUrl(clicked.getContext(), appState.getNewsstandTitle());
        }
    }

    private void attachBillingService(BillingSPService service) {
        paywallController.setBillingService(service);
    }

    /**
     * A view status of 1 disables this check and the two below.
     */
    private boolean isPaywallReady() {

        return view != null && view.getModel() != null && view.getStatus() != 1;
    }

    /**
     * The login and registration entries appear only while the paywall is active and the user is
     * not logged in.
     */
    private boolean isMenuReady() {
        return view != null && appState.isPaywallActive() && !userSession.isLoggedIn() && view.getStatus() != 1;
    }

    /**
     * A single-issue purchase also needs a store product id and a context.
     */
    private boolean hasPaywallContent() {
        return view != null && view.getModel() != null
                && !StringUtils.isEmpty(view.getModel().getStoreProductId())
                && view.getContext() != null && view.getStatus() != 1;
    }

    private void onPriceSelected(Price price) {
        startPurchase(price);
    }

    /**
     * The receiver is built once, with the model current at that time, and reused on each later
     * registration.
     */
    private void registerPurchaseReceiver(LocalBroadcastManager localBroadcastManager) {
        if (purchaseReceiver == null) {
            purchaseReceiver = new PurchaseReceiver(this, view.getModel(), analytics, appState);
        }
        localBroadcastManager.registerReceiver(purchaseReceiver, new IntentFilter("BillingService.Purchase"));
    }

    private void registerVerificationReceiver(LocalBroadcastManager localBroadcastManager) {
        localBroadcastManager.registerReceiver(verificationReceiver, new IntentFilter("BillingSPService.purchaseVerificationStart"));
    }

    /**
     * Does nothing when there is no view or no context.
     */
    private void registerReceivers() {
        Context context = view != null ? view.getContext() : null;
        if (context != null) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            registerVerificationReceiver(localBroadcastManager);
            registerPurchaseReceiver(localBroadcastManager);
        }
    }

    /**
     * The price is used only for tracking. The purchase itself uses the model's store product id
     * and payload, and it is skipped when either the model or the price is null.
     */
    private void startPurchase(Price price) {

        PaywallModel model = view.getModel();

        if (model != null && price != null) {
            billingService.setActivity(view.getActivity());
            billingService.purchase(model.getStoreProductId(), model.getPayload(), "inapp");
            analytics.trackPaywallPurchase(model.getStoreProductId(), model.getProductKey(), "inapp", price.getValue(), price.getCurrency(), model.getSource());
        }
    }

    /**
     * Makes this presenter the opening listener of every current section, so opening any of them
     * reaches onElement.
     */
    private void attachOpeningListeners() {
        ArrayList<CollapsibleSection> sections = view.getSections();
        for (int i = 0; i < sections.size(); i++) {
            sections.get(i).setOpeningListener(this);
        }
    }

    /**
     * The bundles element is added at once and filled later. When bundles are found, prices are
     * fetched only after the billing connector reports a connected service; no bundles or a load
     * error shows an empty list.
     */
    private void showProductPicker() {

        if (isPaywallReady() && appState.isBundlesEnabled()) {
            String productId = view.getModel().getProductId();
            BundlesElement bundles = new BundlesElement(view.getContext());
            bundles.setup(bundle -> purchaseBundle(bundle));

            view.addElement(bundles);
            // Load the product bundles
            bundleLoader.loadBundles(productId, new BundleRepository.BundleCallback() {

                @Override
                public void onSuccess(@NonNull ProductBundles bundlesList) {
                    // The view or its model may have gone while bundles were loading; in that case
                    // the empty list is shown.
                    if (bundlesList.size() > 0 && view != null && view.getModel() != null) {
                        Logger.info(bundlesList.size() + " product bundles found for product ID: " + productId);
                        billingConnector.whenConnected(service -> fetchPrices(bundlesList, bundles, service));
                    } else {
                        Logger.info("No product bundles for product ID: " + productId);
                        bundles.showBundles(Collections.emptyList());
                    }
                }

                @Override
                public void onError(@Nullable ErrorBundle errorBundle) {
                    Logger.error("Error while fetching product bundles for product ID: " + productId);
                    bundles.showBundles(Collections.emptyList());
                }

                // Sends one asynchronous price request per bundle. Each success or failure adds
                // exactly one entry, and the list is shown when the entry count equals the bundle
                // count. Example: three bundles, two prices found and one failing, means the list
                // is shown on the third callback with one null-price entry. Entries follow
                // callback arrival order, not bundle order.
                private void fetchPrices(ProductBundles bundlesList, BundlesElement bundlesElement,
                                         BillingSPService billingService) {
                    List<BundlePrice> pricesList = new ArrayList<>();
                    for (ProductBundle bundle : bundlesList.getBundles()) {
                        billingService.fetchPrice(bundle.getStoreProductId(), null, "inapp", new PriceCallback() {
                            @Override
                            public void onPriceFetched(String productSku, Price price) {
                                pricesList.add(new BundlePrice(bundle, price));

                                if (pricesList.size() == bundlesList.size()) {
                                    bundlesElement.showBundles(pricesList);
                                }
                            }

                            @Override
                            public void onError() {
                                Logger.info("Couldn't fetch price for product bundle with store product id: " +
                                        bundle.getStoreProductId());
                                pricesList.add(new BundlePrice(bundle, null));
                                if (pricesList.size() == bundlesList.size()) {
                                    bundlesElement.showBundles(pricesList);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * A tag with no login form configured adds nothing.
     */
    private void showMenuEntryFor(String tag) {
        LoginConfig loginConfig = appState.getForm(tag);
        if (loginConfig != null) {
            showMenuEntry(loginConfig);
        }
    }

    private void showLoginButton() {

        if (isMenuReady()) {
            LoginElement loginElement = new LoginElement(view.getContext());
            loginElement.bindLogin(appState.getLoginTitle(), appState.getLoginDescription(),
                    this::openStore, session);
            view.addElement(loginElement);
        }
    }

    /**
     * The registration element is added only when the form has a non-empty register URL and the
     * view has a context; clicking it dismisses the paywall and opens that URL.
     */
    private void showMenuEntry(LoginConfig loginConfig) {
        String url = loginConfig.getRegisterUrl();
        if (!TextUtils.isEmpty(url)) {
            Context context = view.getContext();
            if (context != null) {
                RegistrationElement registrationElement = new RegistrationElement(context);
                registrationElement.bind(appState, clicked -> openLink(context, url, clicked), session);
                view.addElement(registrationElement);
            }
        }
    }

    /**
     * Only the first enabled login type gets an entry.
     */
    private void showRegistrationButton() {
        if (isMenuReady()) {
            List<String> registrations = appState.getEnabledLoginTypes();
            if (!registrations.isEmpty()) {
                showMenuEntryFor(registrations.get(0));
            }
        }
    }

    /**
     * BUY adds the single-issue element and then the bundle picker. Opening listeners are
     * re-attached after each type, so sections added by any type are covered.
     */
    private void handleAction(PaywallConfig.PaywallType paywallType) {
        switch (paywallType) {
            case BUY:
                showSingleIssueButton();
                showProductPicker();
                break;
            case SUBSCRIPTIONS:
                showSubscriptionPaywall();
                break;
            case REGISTRATION:
                showRegistrationButton();
                break;
            case LOGIN:
                showLoginButton();
                break;
        }
        attachOpeningListeners();
    }

    /**
     * Types are handled in configured order. Sections are collapsed even when the list is null or
     * empty.
     */
    private void handleActions() {
        ArrayList<PaywallConfig.PaywallType> items = appState.getPaywallTypes();
        if (items != null && !items.isEmpty()) {
            for (PaywallConfig.PaywallType item : items) {
                handleAction(item);
            }
        }
        collapseSections();
    }

    /**
     * The listener only reports buy clicks to analytics and shows the action button when a
     * purchase starts. The element is added only when in-app purchases are enabled or a newsstand
     * title is set.
     */
    private void showSingleIssueButton() {
        if (hasPaywallContent()) {
            PaywallModel model = view.getModel();
            SinglePurchaseElement singlePurchaseElement = new SinglePurchaseElement(view.getContext());
            PurchaseListener callback = new PurchaseListener() {

                @Override
                public void onPriceBound(ProductPriceTextView price) {
                }

                @Override
                public void onPriceShown(ProductPriceTextView price) {

                }

                @Override
                public void onPriceHidden(ProductPriceTextView price) {

                }

                @Override
                public void onPriceChanged(ProductPriceTextView price) {

                }

                @Override
                public void onPurchaseStarted() {
                    singlePurchaseElement.showActionButton();
                    analytics.trackBuyClick(model.getStoreProductId(), model.getProductKey(), "singleissue", model.getSource());
                }

                @Override
                public void onPurchaseRetry() {
                    analytics.trackBuyClick(model.getStoreProductId(), model.getProductKey(), "singleissue", model.getSource());
                }

                @Override
                public void onPriceUnbound(ProductPriceTextView price) {

                }
            };

            if (appState.isInappPurchaseEnabled() || !StringUtils.isEmpty(appState.getNewsstandTitle())) {
                singlePurchaseElement.bind(model, clicked -> onPurchaseClicked(clicked), callback);
                view.addElement(singlePurchaseElement);
            }
        }
    }

    /**
     * Needs billing mode. The model supplies the texts at once, and the controller gets the
     * billing service whenever the connector reports it.
     */
    private void showSubscriptionPaywall() {
        if (view != null && appState.getBillingMode()) {

            PaywallModel model = view.getModel();
            SubscriptionsElement subscriptionsElement = new SubscriptionsElement(view.getContext());
            subscriptionsElement.bind(view.getModel(), session);
            paywallController.setSubscriptionsElement(subscriptionsElement);
            paywallController.setSubscriptionsTexts(model.getTitle(), model.getDescription());
            view.addElement(subscriptionsElement);
            billingConnector.whenConnected(service -> attachBillingService(service));
        }
    }

    private void trackPaywallEvent(String action, String label, String category) {
        analytics.trackEvent(action, label, category);
    }

    /**
     * A lone section is made non-collapsible; with two or more, only the first section is
     * collapsed here.
     */
    private void collapseSections() {

        ArrayList<CollapsibleSection> sections = view.getSections();
        if (!sections.isEmpty()) {
            int amount = sections.size();
            CollapsibleSection topSection = sections.get(0);
            if (amount == 1) {
                topSection.setCollapsible(false);
            } else {
                topSection.collapse();
            }
        }
    }

    /**
     * Runs only while the view and its context exist, so destroy has to come before detach for the
     * three receivers to be removed.
     */
    private void unregisterReceivers() {

        Context context;

        if (view != null && view.getContext() != null) {
            context = view.getContext();
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
            lbm.unregisterReceiver(verificationReceiver);
            lbm.unregisterReceiver(purchaseReceiver);
            lbm.unregisterReceiver(readerReceiver);
        }
    }

    /**
     * Closes every section except the one given, and only when there is more than one section.
     */
    private void collapseOthers(CollapsibleSection exceptThis) {

        ArrayList<CollapsibleSection> sections = view.getSections();
        if (sections.size() > 1) {
            for (CollapsibleSection section : sections) {
                if (section != exceptThis) {
                    section.close();
                }
            }
        }
    }

    public void start() {
        handleActions();
    }

    /**
     * Forwards the activity result to the billing service, which must already be connected.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        billingService.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds with this object as the ServiceConnection, which leads to onServiceConnected.
     */
    public void bindBillingService(Context context) {
        BillingSPService.bind(context, this);
    }

    /**
     * The view must still be set, since its activity is read before the unbind; afterwards
     * view-dependent methods become no-ops or need a new attach.
     */
    public void detach() {

        Activity activity = view.getActivity();
        if (activity != null) {
            activity.unbindService(this);
        }
        view = null;
    }

    /**
     * Once an element has been opened, we close any other section, leaving only one opened
     */
    @Override
    public void onElement(CollapsibleSection element) {
        collapseOthers(element);
    }

    /**
     * Creates the billing connector from the view's context and records a paywall-open event keyed
     * by the model's product key, so the model must already be present.
     */
    public void attach(PaywallView view) {
        this.view = view;
        billingConnector = new BillingConnector(view.getContext());
        trackPaywallEvent("paywall", view.getModel().getProductKey(), "checkout");
    }

    /**
     * paywallController must be set; the connector is disconnected only if attach created one.
     */
    @Override
    public void destroy() {

        paywallController.destroy();

        if (billingConnector != null) {
            billingConnector.disconnect();
        }
        unregisterReceivers();
    }

    /**
     * Releases the view's resources before dismissing it, allowing state loss.
     */
    @Override
    public void dismiss() {
        if (view != null) {
            view.releaseResources();
            view.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder must be a BillingBinder for the cast to work.
        billingService = ((BillingBinder) binder).getService();
        Context context = view != null ? view.getContext() : null;
        if (context != null) {
            readerReceiver = new ReaderResultReceiver(billingService);
            LocalBroadcastManager.getInstance(context).registerReceiver(readerReceiver, new IntentFilter("PPReaderActivity.Result.Intent"));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        billingService = null;
        // Unregistering happens only while a view context still exists.
        Context context = view != null ? view.getContext() : null;
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(readerReceiver);
        }
    }

    @Override
    public void pause() {
        paywallController.pause();
    }

    /**
     * Registers the verification and purchase receivers each time the controller is attached.
     */
    @Override
    public void onAttach(Context context) {
        paywallController.onAttach(context);
        registerReceivers();
    }
}
