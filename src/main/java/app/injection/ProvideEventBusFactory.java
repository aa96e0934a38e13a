package app.injection;

import dagger.internal.Preconditions;
import events.EventBus;
import javax.inject.Provider;

/**
 * Supplies the EventBus from AppComponent; the component is the only state held.
 */
public final class ProvideEventBusFactory implements Provider {
  private final AppComponent component;

  public ProvideEventBusFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideEventBusFactory create(AppComponent component) {
    return new ProvideEventBusFactory(component);
  }

  public static EventBus provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventBus get() {
    // Not cached: every call reaches provideEventBus again.
    return provide(component);
  }
}
