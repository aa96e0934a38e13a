package app.injection;

import dagger.internal.Preconditions;
import paywall.PaywallController;
import javax.inject.Provider;

/**
 * Supplies the PaywallController from AppComponent; no other dependency is involved.
 */
public final class ProvidePaywallControllerFactory implements Provider {
  private final AppComponent component;

  public ProvidePaywallControllerFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvidePaywallControllerFactory create(AppComponent component) {
    return new ProvidePaywallControllerFactory(component);
  }

  public static PaywallController provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.providePaywallController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaywallController get() {
    // Each call asks the component again; nothing is remembered here.
    return provide(component);
  }
}
