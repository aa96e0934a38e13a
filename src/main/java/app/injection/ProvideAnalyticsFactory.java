package app.injection;

import analytics.Analytics;
import df.b_2;
import vf.a_2;

/**
 * Supplies Analytics from AppComponent; the component is the only state held.
 */
public final class ProvideAnalyticsFactory implements a_2 {
  private final AppComponent component;

  public ProvideAnalyticsFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideAnalyticsFactory create(AppComponent component) {
    return new ProvideAnalyticsFactory(component);
  }

  public static Analytics provide(AppComponent instance) {
    return b_2.c(
        instance.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Analytics get() {
    // Nothing is cached here, so every call reaches provideAnalytics again.
    return provide(component);
  }
}
