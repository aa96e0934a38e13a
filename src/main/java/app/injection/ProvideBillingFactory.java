package app.injection;

import billing.Billing;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Billing from AppComponent; the component is the only state held.
 */
public final class ProvideBillingFactory implements Provider {
  private final AppComponent component;

  public ProvideBillingFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideBillingFactory create(AppComponent component) {
    return new ProvideBillingFactory(component);
  }

  public static Billing provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideBilling(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Billing get() {
    // Not cached: each call reaches provideBilling again.
    return provide(component);
  }
}
