package app.injection;

import ads.NativeHomeBinder;
import df.b_2;
import vf.a_2;

/**
 * Supplies the NativeHomeBinder from AppComponent; no other dependency is needed.
 */
public final class ProvideAdsFactory implements a_2 {
  private final AppComponent component;

  public ProvideAdsFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideAdsFactory create(AppComponent component) {
    return new ProvideAdsFactory(component);
  }

  public static NativeHomeBinder provide(AppComponent instance) {
    return b_2.c(
        instance.provideNativeHomeBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NativeHomeBinder get() {
    // Not cached: each call asks the component for the binder again.
    return provide(component);
  }
}
