package app.injection;

import core.Navigator;
import dagger.internal.Preconditions;
import navigation.NavigationContext;
import javax.inject.Provider;

/**
 * Supplies a Navigator built around a NavigationContext from the provider given at construction.
 */
public final class ProvideContextNavigatorFactory implements Provider {
  private final AppComponent component;

  private final Provider<NavigationContext> provider;

  public ProvideContextNavigatorFactory(AppComponent component,
      Provider<NavigationContext> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideContextNavigatorFactory create(AppComponent component, Provider<NavigationContext> provider) {
    return new ProvideContextNavigatorFactory(component, provider);
  }

  public static Navigator provide(AppComponent instance, NavigationContext navigationContext) {
    return Preconditions.checkNotNull(
        instance.provideNavigator(navigationContext), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Navigator get() {
    // The context provider is queried on every call, so each Navigator gets whatever context that
    // provider returns at that moment.
    return provide(component, provider.get());
  }
}
