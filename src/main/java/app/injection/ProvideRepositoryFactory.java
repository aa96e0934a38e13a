package app.injection;

import df.b_2;
import issue.receivers.Repository;
import source.Source;
import vf.a_2;

/**
 * Supplies a Repository for a Source; the Source comes from the provider stored here.
 */
public final class ProvideRepositoryFactory implements a_2 {
  private final AppComponent component;

  private final a_2<Source> provider;

  public ProvideRepositoryFactory(AppComponent component,
      a_2<Source> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideRepositoryFactory create(AppComponent component,
      a_2<Source> source) {
    return new ProvideRepositoryFactory(component, source);
  }

  public static Repository provide(AppComponent instance, Source source) {
    return b_2.c(
        instance.provideRepository(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Repository get() {
    // The Source is fetched fresh each call; nothing is kept between calls.
    return provide(component, provider.get());
  }
}
