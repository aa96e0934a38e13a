/*
 * Obtains an IssueLoadContract from AppComponent for a given IssueListInteractor; the factory
 * itself holds no state.
 */
package app.injection;

import app.issue.IssueListInteractor;
import app.issue.IssueLoadContract;
import dagger.internal.Preconditions;

public final class ProvideIssueLoadContractFactory {
  /**
   * Static only: maps an IssueListInteractor to the component's IssueLoadContract.
   */
  public static IssueLoadContract provide(AppComponent instance, IssueListInteractor issueListInteractor) {
    // Fails with NullPointerException if provideIssueLoadContract returns null.
    return Preconditions.checkNotNull(
        instance.provideIssueLoadContract(issueListInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
