package app.injection;

import content.DigiContentCache;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the DigiContentCache from AppComponent; no other dependency is needed.
 */
public final class ProvideDigiContentCacheFactory implements Provider {
  private final AppComponent component;

  public ProvideDigiContentCacheFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideDigiContentCacheFactory create(AppComponent component) {
    return new ProvideDigiContentCacheFactory(component);
  }

  public static DigiContentCache provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideDigiContentCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DigiContentCache get() {
    // Nothing is cached here; every call asks the component again.
    return provide(component);
  }
}
