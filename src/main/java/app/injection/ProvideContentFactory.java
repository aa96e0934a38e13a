package app.injection;

import core.Navigator;
import df.b_2;
import navigation.NavigationContext;
import vf.a_2;

/**
 * Supplies a Navigator built around a NavigationContext from the provider given at construction.
 */
public final class ProvideContentFactory implements a_2 {
  private final AppComponent component;

  private final a_2<NavigationContext> provider;

  public ProvideContentFactory(AppComponent component,
      a_2<NavigationContext> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideContentFactory create(AppComponent component, a_2<NavigationContext> provider) {
    return new ProvideContentFactory(component, provider);
  }

  public static Navigator provide(AppComponent instance, NavigationContext navigationContext) {
    return b_2.c(
        instance.provideNavigator(navigationContext), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Navigator get() {
    // The context provider is queried on every call, so each Navigator gets whatever context that
    // provider returns at that moment.
    return provide(component, provider.get());
  }
}
