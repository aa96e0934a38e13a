package app.injection;

import app.issue.IssueDownloadContract;
import app.issue.IssueDownloadInteractor;
import df.b_2;
import vf.a_2;

/**
 * Supplies IssueDownloadContract for an IssueDownloadInteractor taken from the provider given at
 * construction.
 */
public final class ProvideParserFactory implements a_2 {
  private final AppComponent component;

  private final a_2<IssueDownloadInteractor> provider;

  public ProvideParserFactory(AppComponent component,
      a_2<IssueDownloadInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideParserFactory create(AppComponent component,
      a_2<IssueDownloadInteractor> issueDownloadInteractor) {
    return new ProvideParserFactory(component, issueDownloadInteractor);
  }

  public static IssueDownloadContract provide(AppComponent instance,
      IssueDownloadInteractor issueDownloadInteractor) {
    return b_2.c(
        instance.provideIssueDownloadContract(issueDownloadInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueDownloadContract get() {
    // The interactor is resolved first, then handed to the component; each call repeats both
    // steps.
    return provide(component, provider.get());
  }
}
