package app.injection;

import df.b_2;
import tracking.EventTracker;
import vf.a_2;

/**
 * Supplies the EventTracker from AppComponent; the component is the only state held.
 */
public final class ProvideStorageFactory implements a_2 {
  private final AppComponent component;

  public ProvideStorageFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideStorageFactory create(AppComponent component) {
    return new ProvideStorageFactory(component);
  }

  public static EventTracker provide(AppComponent instance) {
    return b_2.c(
        instance.provideEventTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventTracker get() {
    // Not cached: every call reaches provideEventTracker again.
    return provide(component);
  }
}
