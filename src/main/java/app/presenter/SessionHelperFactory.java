/*
 * Lets injection code obtain SessionHelper objects built from a context, an app configuration and
 * a navigator.
 */
package app.presenter;

import android.content.Context;

import app.config.AppConfiguration;
import app.navigation.Navigator;

/**
 * get() creates a new SessionHelper on every call, reading all three supplied values at that
 * moment. Nothing is cached between calls.
 */
public final class SessionHelperFactory implements javax.inject.Provider {
  /**
   * The three providers are stored as given and asked for nothing until get().
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

  private final javax.inject.Provider<Navigator> navigatorProvider;

  public SessionHelperFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppConfiguration> appConfigurationProvider,
      javax.inject.Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SessionHelper get() {
    return new SessionHelper(contextProvider.get(), appConfigurationProvider.get(), navigatorProvider.get());
  }

  public static SessionHelperFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppConfiguration> appConfigurationProvider,
      javax.inject.Provider<Navigator> navigatorProvider) {
    // create() adds nothing to the constructor; null providers are not rejected and would fail
    // only once get() dereferences them.
    return new SessionHelperFactory(contextProvider, appConfigurationProvider, navigatorProvider);
  }
}
