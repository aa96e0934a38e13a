/*
 * Dependency-injection provider for SsoLoginPresenter that holds one provider for each of the
 * presenter's twelve constructor dependencies. Each get() call pulls a value from every provider
 * and builds a new presenter, so presenters share collaborators only if the underlying providers
 * hand out shared instances. The arguments in get() must follow the presenter's constructor order.
 * Adding a dependency therefore means a new field, new constructor and create() parameters, and a
 * new argument in get().
 */
package app.presenter;

import android.content.Context;

import com.ralsavia.paperlitsp.presentation.view.component.NavigationHandler;

import account.AccountDeleter;
import account.SessionManager;
import api.SsoApi;
import billing.ServiceHolder;
import app.config.AppConfiguration;
import executor.PostExecutionThread;
import executor.ThreadExecutor;
import logging.AnalyticsLogger;
import navigation.Navigator;
import tracking.Analytics;

/**
 * The class implements the raw Provider interface, but get() narrows the return type, so callers
 * holding this type receive an SsoLoginPresenter without a cast.
 */
public final class SsoPresenterFactory implements javax.inject.Provider {
    /**
     * Providers are stored rather than resolved, so each dependency is looked up anew on every
     * get() call.
     */
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<SsoApi> ssoApiProvider;
    private final javax.inject.Provider<ThreadExecutor> backgroundExecutorProvider;
    private final javax.inject.Provider<PostExecutionThread> uiExecutorProvider;
    private final javax.inject.Provider<AppConfiguration> settingsProvider;
    private final javax.inject.Provider<Navigator> navigatorProvider;
    private final javax.inject.Provider<AnalyticsLogger> analyticsProvider;
    private final javax.inject.Provider<ServiceHolder> billingProvider;
    private final javax.inject.Provider<Analytics> trackerProvider;
    private final javax.inject.Provider<NavigationHandler> navigationProvider;
    private final javax.inject.Provider<SessionManager> sessionManagerProvider;
    private final javax.inject.Provider<AccountDeleter> accountDeleterProvider;

    /**
     * Only stores the providers; none is invoked here, so dependencies need not be available until
     * get() runs.
     */
    public SsoPresenterFactory(javax.inject.Provider<Context> contextProvider,
                               javax.inject.Provider<SsoApi> ssoApiProvider,
                               javax.inject.Provider<ThreadExecutor> backgroundExecutorProvider,
                               javax.inject.Provider<PostExecutionThread> uiExecutorProvider,
                               javax.inject.Provider<AppConfiguration> settingsProvider,
                               javax.inject.Provider<Navigator> navigatorProvider,
                               javax.inject.Provider<AnalyticsLogger> analyticsProvider,
                               javax.inject.Provider<ServiceHolder> billingProvider,
                               javax.inject.Provider<Analytics> trackerProvider,
                               javax.inject.Provider<NavigationHandler> navigationProvider,
                               javax.inject.Provider<SessionManager> sessionManagerProvider,
                               javax.inject.Provider<AccountDeleter> accountDeleterProvider) {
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
     * Static mirror of the constructor, taking the same twelve providers in the same order.
     */
    public static SsoPresenterFactory create(javax.inject.Provider<Context> contextProvider,
                                             javax.inject.Provider<SsoApi> ssoApiProvider,
                                             javax.inject.Provider<ThreadExecutor> backgroundExecutorProvider,
                                             javax.inject.Provider<PostExecutionThread> uiExecutorProvider,
                                             javax.inject.Provider<AppConfiguration> settingsProvider,
                                             javax.inject.Provider<Navigator> navigatorProvider,
                                             javax.inject.Provider<AnalyticsLogger> analyticsProvider,
                                             javax.inject.Provider<ServiceHolder> billingProvider,
                                             javax.inject.Provider<Analytics> trackerProvider,
                                             javax.inject.Provider<NavigationHandler> navigationProvider,
                                             javax.inject.Provider<SessionManager> sessionManagerProvider,
                                             javax.inject.Provider<AccountDeleter> accountDeleterProvider) {
        return new SsoPresenterFactory(contextProvider, ssoApiProvider, backgroundExecutorProvider,
                uiExecutorProvider, settingsProvider, navigatorProvider, analyticsProvider,
                billingProvider, trackerProvider, navigationProvider, sessionManagerProvider,
                accountDeleterProvider);
    }

    /**
     * Resolves each provider in constructor-parameter order and passes the results straight to a
     * new SsoLoginPresenter; whether the instances are fresh depends on the providers.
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
