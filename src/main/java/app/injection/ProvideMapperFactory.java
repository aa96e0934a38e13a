package app.injection;

import app.injection2.Bindings;
import app.injection2.Mapper;
import df.b_2;
import vf.a_2;

/**
 * Supplies a Mapper from Bindings obtained via the stored provider.
 */
public final class ProvideMapperFactory implements a_2 {
  private final AppComponent component;

  private final a_2<Bindings> provider;

  public ProvideMapperFactory(AppComponent component, a_2<Bindings> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideMapperFactory create(AppComponent component, a_2<Bindings> bindings) {
    return new ProvideMapperFactory(component, bindings);
  }

  public static Mapper provide(AppComponent instance, Bindings bindings) {
    return b_2.c(
        instance.provideMapper(bindings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Mapper get() {
    // Bindings are fetched per call, so the Mapper reflects whatever that provider returns now.
    return provide(component, provider.get());
  }
}
