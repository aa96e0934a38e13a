package app.injection;

import df.b_2;
import events.EventBus;
import vf.a_2;

/**
 * Supplies the EventBus from AppComponent; the component is the only state held.
 */
public final class ProvideEventBusFactory implements a_2 {
  private final AppComponent component;

  public ProvideEventBusFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideEventBusFactory create(AppComponent component) {
    return new ProvideEventBusFactory(component);
  }

  public static EventBus provide(AppComponent instance) {
    return b_2.c(
        instance.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventBus get() {
    // Not cached: every call reaches provideEventBus again.
    return provide(component);
  }
}
