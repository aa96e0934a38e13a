package app.injection;

import dagger.internal.Preconditions;
import paywall.PaywallController;
import javax.inject.Provider;

/**
 * Supplies the PaywallController from AppComponent; no other dependency is involved.
 */
public final class ProvidePreferenceFactory implements Provider {
  private final AppComponent component;

  public ProvidePreferenceFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvidePreferenceFactory create(AppComponent component) {
    return new ProvidePreferenceFactory(component);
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
