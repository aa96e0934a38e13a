package app.injection;

import df.b_2;
import paywall.PaywallController;
import vf.a_2;

/**
 * Supplies the PaywallController from AppComponent; no other dependency is involved.
 */
public final class ProvidePreferenceFactory implements a_2 {
  private final AppComponent component;

  public ProvidePreferenceFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvidePreferenceFactory create(AppComponent component) {
    return new ProvidePreferenceFactory(component);
  }

  public static PaywallController provide(AppComponent instance) {
    return b_2.c(
        instance.providePaywallController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaywallController get() {
    // Each call asks the component again; nothing is remembered here.
    return provide(component);
  }
}
