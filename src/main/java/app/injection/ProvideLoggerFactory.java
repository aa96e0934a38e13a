package app.injection;

import core.Logger;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Logger from AppComponent; the component is the only state.
 */
public final class ProvideLoggerFactory implements Provider {
  private final AppComponent component;

  public ProvideLoggerFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideLoggerFactory create(AppComponent component) {
    return new ProvideLoggerFactory(component);
  }

  public static Logger provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Logger get() {
    // Each call goes back to provideLogger; nothing is remembered here.
    return provide(component);
  }
}
