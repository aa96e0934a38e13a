package app.injection;

import dagger.internal.Preconditions;
import routing.Config;
import javax.inject.Provider;

/**
 * Supplies routing Config from AppComponent; no other dependency is involved.
 */
public final class ProvideConfigFactory implements Provider {
  private final AppComponent component;

  public ProvideConfigFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideConfigFactory create(AppComponent component) {
    return new ProvideConfigFactory(component);
  }

  public static Config provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Config get() {
    // Not cached: every call reaches provideConfig again.
    return provide(component);
  }
}
