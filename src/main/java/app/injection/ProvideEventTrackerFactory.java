package app.injection;

import dagger.internal.Preconditions;
import tracking.EventTracker;
import javax.inject.Provider;

/**
 * Supplies the EventTracker from AppComponent; the component is the only state held.
 */
public final class ProvideEventTrackerFactory implements Provider {
  private final AppComponent component;

  public ProvideEventTrackerFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideEventTrackerFactory create(AppComponent component) {
    return new ProvideEventTrackerFactory(component);
  }

  public static EventTracker provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideEventTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventTracker get() {
    // Not cached: every call reaches provideEventTracker again.
    return provide(component);
  }
}
