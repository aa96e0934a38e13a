package app.injection;

import core.Logger;
import df.b_2;
import vf.a_2;

/**
 * Supplies the Logger from AppComponent; the component is the only state.
 */
public final class ProvideLoggerFactory implements a_2 {
  private final AppComponent component;

  public ProvideLoggerFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideLoggerFactory create(AppComponent component) {
    return new ProvideLoggerFactory(component);
  }

  public static Logger provide(AppComponent instance) {
    return b_2.c(
        instance.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Logger get() {
    // Each call goes back to provideLogger; nothing is remembered here.
    return provide(component);
  }
}
