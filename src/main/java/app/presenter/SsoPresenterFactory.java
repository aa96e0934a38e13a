package app.presenter;

import android.content.Context;

import com.ralsavia.paperlitsp.presentation.view.component.NavigationHandler;

import account.AccountDeleter;
import account.SessionManager;
import api.SsoApi;
import billing.ServiceHolder;
import app.config.AppConfiguration;
import executor.PostExecutionThread;
import executor.StorageProvider;
import logging.AnalyticsLogger;
import navigation.Navigator;
import tracking.Analytics;

/**
 * Builds SsoLoginPresenter from twelve stored providers. Nothing is resolved at construction. Each
 * get() asks every provider again and returns a new presenter.
 */
public final class SsoPresenterFactory implements vf.a_2 {
    private final vf.a_2<Context> contextProvider;
    private final vf.a_2<SsoApi> ssoApiProvider;
    private final vf.a_2<StorageProvider> backgroundExecutorProvider;
    private final vf.a_2<PostExecutionThread> uiExecutorProvider;
    private final vf.a_2<AppConfiguration> settingsProvider;
    private final vf.a_2<Navigator> navigatorProvider;
    private final vf.a_2<AnalyticsLogger> analyticsProvider;
    private final vf.a_2<ServiceHolder> billingProvider;
    private final vf.a_2<Analytics> trackerProvider;
    private final vf.a_2<NavigationHandler> navigationProvider;
    private final vf.a_2<SessionManager> sessionManagerProvider;
    private final vf.a_2<AccountDeleter> accountDeleterProvider;

    /**
     * Parameter order matches the SsoLoginPresenter constructor. Adding a dependency means
     * changing the fields, both constructors and get() together, keeping the same order.
     */
    public SsoPresenterFactory(vf.a_2<Context> contextProvider,
                               vf.a_2<SsoApi> ssoApiProvider,
                               vf.a_2<StorageProvider> backgroundExecutorProvider,
                               vf.a_2<PostExecutionThread> uiExecutorProvider,
                               vf.a_2<AppConfiguration> settingsProvider,
                               vf.a_2<Navigator> navigatorProvider,
                               vf.a_2<AnalyticsLogger> analyticsProvider,
                               vf.a_2<ServiceHolder> billingProvider,
                               vf.a_2<Analytics> trackerProvider,
                               vf.a_2<NavigationHandler> navigationProvider,
                               vf.a_2<SessionManager> sessionManagerProvider,
                               vf.a_2<AccountDeleter> accountDeleterProvider) {
        this.contextProvider = contextProvider;
        this.ssoApiProvider = ssoApiProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.uiExecutorProvider = uiExecutorProvider;
        this.settingsProvider = settingsProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.billingProvider = billingProvider;
        this.trackerProvider = trackerProvider;
        this.navigationProvider = navigationProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.accountDeleterProvider = accountDeleterProvider;
    }

    /**
     * Same as calling the constructor directly.
     */
    public static SsoPresenterFactory create(vf.a_2<Context> contextProvider,
                                             vf.a_2<SsoApi> ssoApiProvider,
                                             vf.a_2<StorageProvider> backgroundExecutorProvider,
                                             vf.a_2<PostExecutionThread> uiExecutorProvider,
                                             vf.a_2<AppConfiguration> settingsProvider,
                                             vf.a_2<Navigator> navigatorProvider,
                                             vf.a_2<AnalyticsLogger> analyticsProvider,
                                             vf.a_2<ServiceHolder> billingProvider,
                                             vf.a_2<Analytics> trackerProvider,
                                             vf.a_2<NavigationHandler> navigationProvider,
                                             vf.a_2<SessionManager> sessionManagerProvider,
                                             vf.a_2<AccountDeleter> accountDeleterProvider) {
        return new SsoPresenterFactory(contextProvider, ssoApiProvider, backgroundExecutorProvider,
                uiExecutorProvider, settingsProvider, navigatorProvider, analyticsProvider,
                billingProvider, trackerProvider, navigationProvider, sessionManagerProvider,
                accountDeleterProvider);
    }

    /**
     * There is no caching. Two calls yield two presenters, each with its own login fragment, login
     * screen and billing service reference. The providers are read in constructor order, so any
     * provider with side effects runs in that order.
     */
    @Override
    public SsoLoginPresenter get() {
        return new SsoLoginPresenter(contextProvider.get(), ssoApiProvider.get(),
                backgroundExecutorProvider.get(), uiExecutorProvider.get(), settingsProvider.get(),
                navigatorProvider.get(), analyticsProvider.get(), billingProvider.get(),
                trackerProvider.get(), navigationProvider.get(), sessionManagerProvider.get(),
                accountDeleterProvider.get());
    }
}
