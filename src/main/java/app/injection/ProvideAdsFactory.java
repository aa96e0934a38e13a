package app.injection;

import ads.NativeHomeBinder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the NativeHomeBinder from AppComponent; no other dependency is needed.
 */
public final class ProvideAdsFactory implements Provider {
  private final AppComponent component;

  public ProvideAdsFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideAdsFactory create(AppComponent component) {
    return new ProvideAdsFactory(component);
  }

  public static NativeHomeBinder provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideNativeHomeBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NativeHomeBinder get() {
    // Not cached: each call asks the component for the binder again.
    return provide(component);
  }
}
