package app.injection;

import df.b_2;
import routing.Config;
import vf.a_2;

/**
 * Supplies routing Config from AppComponent; no other dependency is involved.
 */
public final class ProvideConfigFactory implements a_2 {
  private final AppComponent component;

  public ProvideConfigFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideConfigFactory create(AppComponent component) {
    return new ProvideConfigFactory(component);
  }

  public static Config provide(AppComponent instance) {
    return b_2.c(
        instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Config get() {
    // Not cached: every call reaches provideConfig again.
    return provide(component);
  }
}
