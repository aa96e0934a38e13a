package app.injection;

import app.issue.IssueListContract;
import app.issue.IssueListPresenter;
import df.b_2;

public final class ProvideSchedulerFactory {
  /**
   * Static only: turns an IssueListPresenter into the IssueListContract returned by AppComponent.
   */
  public static IssueListContract provide(AppComponent instance, IssueListPresenter issueListPresenter) {
    return b_2.c(
        instance.provideIssueListContract(issueListPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
