package app.injection;

import billing.Billing;
import df.b_2;
import vf.a_2;

/**
 * Supplies Billing from AppComponent; the component is the only state held.
 */
public final class ProvideBillingFactory implements a_2 {
  private final AppComponent component;

  public ProvideBillingFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideBillingFactory create(AppComponent component) {
    return new ProvideBillingFactory(component);
  }

  public static Billing provide(AppComponent instance) {
    return b_2.c(
        instance.provideBilling(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Billing get() {
    // Not cached: each call reaches provideBilling again.
    return provide(component);
  }
}
