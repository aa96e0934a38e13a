package app.injection;

import dagger.internal.Preconditions;
import issue.receivers.Repository;
import source.Source;
import javax.inject.Provider;

/**
 * Supplies a Repository for a Source; the Source comes from the provider stored here.
 */
public final class ProvideRepositoryFactory implements Provider {
  private final AppComponent component;

  private final Provider<Source> provider;

  public ProvideRepositoryFactory(AppComponent component,
      Provider<Source> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideRepositoryFactory create(AppComponent component,
      Provider<Source> source) {
    return new ProvideRepositoryFactory(component, source);
  }

  public static Repository provide(AppComponent instance, Source source) {
    return Preconditions.checkNotNull(
        instance.provideRepository(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Repository get() {
    // The Source is fetched fresh each call; nothing is kept between calls.
    return provide(component, provider.get());
  }
}
