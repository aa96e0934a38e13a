package app.injection;

import content.DigiContentCache;
import df.b_2;
import vf.a_2;

/**
 * Supplies the DigiContentCache from AppComponent; no other dependency is needed.
 */
public final class ProvideMediaFactory implements a_2 {
  private final AppComponent component;

  public ProvideMediaFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideMediaFactory create(AppComponent component) {
    return new ProvideMediaFactory(component);
  }

  public static DigiContentCache provide(AppComponent instance) {
    return b_2.c(
        instance.provideDigiContentCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DigiContentCache get() {
    // Nothing is cached here; every call asks the component again.
    return provide(component);
  }
}
