package app.injection;

import app.injection2.Bindings;
import app.injection2.Mapper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a Mapper from Bindings obtained via the stored provider.
 */
public final class ProvideMapperFactory implements Provider {
  private final AppComponent component;

  private final Provider<Bindings> provider;

  public ProvideMapperFactory(AppComponent component, Provider<Bindings> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideMapperFactory create(AppComponent component, Provider<Bindings> bindings) {
    return new ProvideMapperFactory(component, bindings);
  }

  public static Mapper provide(AppComponent instance, Bindings bindings) {
    return Preconditions.checkNotNull(
        instance.provideMapper(bindings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Mapper get() {
    // Bindings are fetched per call, so the Mapper reflects whatever that provider returns now.
    return provide(component, provider.get());
  }
}
