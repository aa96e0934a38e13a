package app.injection;

import dagger.internal.Preconditions;
import repository.IssueRepository;
import search.Search;
import javax.inject.Provider;

/**
 * Supplies Search, which depends on an IssueRepository from the stored provider.
 */
public final class ProvideSearchFactory implements Provider {
  private final AppComponent component;

  private final Provider<IssueRepository> provider;

  public ProvideSearchFactory(AppComponent component,
      Provider<IssueRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideSearchFactory create(AppComponent component,
      Provider<IssueRepository> issueRepository) {
    return new ProvideSearchFactory(component, issueRepository);
  }

  public static Search provide(AppComponent instance, IssueRepository issueRepository) {
    return Preconditions.checkNotNull(
        instance.provideSearch(issueRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Search get() {
    // The repository is requested anew per call; whether one is reused depends on that provider.
    return provide(component, provider.get());
  }
}
