package app.injection;

import app.issue.ArchiveLoader;
import app.issue.IssueArchiveInteractor;
import df.b_2;
import vf.a_2;

/**
 * Supplies an ArchiveLoader built from an IssueArchiveInteractor obtained through the stored
 * provider.
 */
public final class ProvideRouterFactory implements a_2 {
  private final AppComponent component;

  private final a_2<IssueArchiveInteractor> provider;

  public ProvideRouterFactory(AppComponent component,
      a_2<IssueArchiveInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideRouterFactory create(AppComponent component,
      a_2<IssueArchiveInteractor> issueArchiveInteractor) {
    return new ProvideRouterFactory(component, issueArchiveInteractor);
  }

  public static ArchiveLoader provide(AppComponent instance,
      IssueArchiveInteractor issueArchiveInteractor) {
    return b_2.c(
        instance.provideArchiveLoader(issueArchiveInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArchiveLoader get() {
    // The interactor is resolved before the component is consulted, and again on every call.
    return provide(component, provider.get());
  }
}
