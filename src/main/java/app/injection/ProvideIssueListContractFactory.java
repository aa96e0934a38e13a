package app.injection;

import app.issue.IssueListContract;
import app.issue.IssueListPresenter;
import dagger.internal.Preconditions;

public final class ProvideIssueListContractFactory {
  /**
   * Static only: turns an IssueListPresenter into the IssueListContract returned by AppComponent.
   */
  public static IssueListContract provide(AppComponent instance, IssueListPresenter issueListPresenter) {
    return Preconditions.checkNotNull(
        instance.provideIssueListContract(issueListPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
