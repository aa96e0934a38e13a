/*
 * Writes each collaborator straight into the matching package-private field of the given
 * presenter; a later call replaces the earlier value, and no setter checks for null or depends on
 * another having run.
 */
package app.presenter;

import paywall.PaywallController;

/**
 * Static setters for PaywallPresenter's package-private fields (plumbing).
 */
public final class PaywallPresenterInjector {

    public static void setUserSession(PaywallPresenter presenter, LoginStartupChecker userSession) {
        presenter.userSession = userSession;
    }

    public static void setRouter(PaywallPresenter presenter, SsoLoginPresenter router) {
        presenter.router = router;
    }

    public static void setPaywallController(PaywallPresenter presenter, PaywallController paywallController) {
        presenter.paywallController = paywallController;
    }

    public static void setBundleLoader(PaywallPresenter presenter, BundleLoader bundleLoader) {
        presenter.bundleLoader = bundleLoader;
    }
}
