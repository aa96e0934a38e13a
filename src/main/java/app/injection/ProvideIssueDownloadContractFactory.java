package app.injection;

import app.issue.IssueDownloadContract;
import app.issue.IssueDownloadInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies IssueDownloadContract for an IssueDownloadInteractor taken from the provider given at
 * construction.
 */
public final class ProvideIssueDownloadContractFactory implements Provider {
  private final AppComponent component;

  private final Provider<IssueDownloadInteractor> provider;

  public ProvideIssueDownloadContractFactory(AppComponent component,
      Provider<IssueDownloadInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideIssueDownloadContractFactory create(AppComponent component,
      Provider<IssueDownloadInteractor> issueDownloadInteractor) {
    return new ProvideIssueDownloadContractFactory(component, issueDownloadInteractor);
  }

  public static IssueDownloadContract provide(AppComponent instance,
      IssueDownloadInteractor issueDownloadInteractor) {
    return Preconditions.checkNotNull(
        instance.provideIssueDownloadContract(issueDownloadInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueDownloadContract get() {
    // The interactor is resolved first, then handed to the component; each call repeats both
    // steps.
    return provide(component, provider.get());
  }
}
