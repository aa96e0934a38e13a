package app.injection;

import df.b_2;
import repository.IssueRepository;
import search.Search;
import vf.a_2;

/**
 * Supplies Search, which depends on an IssueRepository from the stored provider.
 */
public final class ProvideSearchFactory implements a_2 {
  private final AppComponent component;

  private final a_2<IssueRepository> provider;

  public ProvideSearchFactory(AppComponent component,
      a_2<IssueRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideSearchFactory create(AppComponent component,
      a_2<IssueRepository> issueRepository) {
    return new ProvideSearchFactory(component, issueRepository);
  }

  public static Search provide(AppComponent instance, IssueRepository issueRepository) {
    return b_2.c(
        instance.provideSearch(issueRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Search get() {
    // The repository is requested anew per call; whether one is reused depends on that provider.
    return provide(component, provider.get());
  }
}
