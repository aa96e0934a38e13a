package app.injection;

import df.b_2;
import environment.Clock;
import vf.a_2;

/**
 * Supplies the Clock from AppComponent; no other dependency is involved.
 */
public final class ProvideClockFactory implements a_2 {
  private final AppComponent component;

  public ProvideClockFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideClockFactory create(AppComponent component) {
    return new ProvideClockFactory(component);
  }

  public static Clock provide(AppComponent instance) {
    return b_2.c(
        instance.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Clock get() {
    // Each call asks the component again; nothing is stored between calls.
    return provide(component);
  }
}
