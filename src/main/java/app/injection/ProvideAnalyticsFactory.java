package app.injection;

import analytics.Analytics;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Analytics from AppComponent; the component is the only state held.
 */
public final class ProvideAnalyticsFactory implements Provider {
  private final AppComponent component;

  public ProvideAnalyticsFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideAnalyticsFactory create(AppComponent component) {
    return new ProvideAnalyticsFactory(component);
  }

  public static Analytics provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Analytics get() {
    // Nothing is cached here, so every call reaches provideAnalytics again.
    return provide(component);
  }
}
