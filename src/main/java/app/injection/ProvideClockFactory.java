package app.injection;

import dagger.internal.Preconditions;
import environment.Clock;
import javax.inject.Provider;

/**
 * Supplies the Clock from AppComponent; no other dependency is involved.
 */
public final class ProvideClockFactory implements Provider {
  private final AppComponent component;

  public ProvideClockFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideClockFactory create(AppComponent component) {
    return new ProvideClockFactory(component);
  }

  public static Clock provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Clock get() {
    // Each call asks the component again; nothing is stored between calls.
    return provide(component);
  }
}
