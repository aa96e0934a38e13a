package app.presenter;

import android.content.Context;

import app.config.AppConfiguration;
import app.navigation.Navigator;

/**
 * get() creates a new VariantSelector on every call, reading all three supplied values at that
 * moment. Nothing is cached between calls.
 */
public final class SessionHelperFactory implements vf.a_2 {
  private final vf.a_2<Context> contextProvider;

  private final vf.a_2<AppConfiguration> appConfigurationProvider;

  private final vf.a_2<Navigator> navigatorProvider;

  public SessionHelperFactory(vf.a_2<Context> contextProvider,
      vf.a_2<AppConfiguration> appConfigurationProvider,
      vf.a_2<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public VariantSelector get() {
    return new VariantSelector(contextProvider.get(), appConfigurationProvider.get(), navigatorProvider.get());
  }

  public static SessionHelperFactory create(vf.a_2<Context> contextProvider,
      vf.a_2<AppConfiguration> appConfigurationProvider,
      vf.a_2<Navigator> navigatorProvider) {
    return new SessionHelperFactory(contextProvider, appConfigurationProvider, navigatorProvider);
  }
}
