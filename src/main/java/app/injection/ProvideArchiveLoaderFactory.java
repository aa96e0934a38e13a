package app.injection;

import app.issue.ArchiveLoader;
import app.issue.IssueArchiveInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an ArchiveLoader built from an IssueArchiveInteractor obtained through the stored
 * provider.
 */
public final class ProvideArchiveLoaderFactory implements Provider {
  private final AppComponent component;

  private final Provider<IssueArchiveInteractor> provider;

  public ProvideArchiveLoaderFactory(AppComponent component,
      Provider<IssueArchiveInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideArchiveLoaderFactory create(AppComponent component,
      Provider<IssueArchiveInteractor> issueArchiveInteractor) {
    return new ProvideArchiveLoaderFactory(component, issueArchiveInteractor);
  }

  public static ArchiveLoader provide(AppComponent instance,
      IssueArchiveInteractor issueArchiveInteractor) {
    return Preconditions.checkNotNull(
        instance.provideArchiveLoader(issueArchiveInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArchiveLoader get() {
    // The interactor is resolved before the component is consulted, and again on every call.
    return provide(component, provider.get());
  }
}
