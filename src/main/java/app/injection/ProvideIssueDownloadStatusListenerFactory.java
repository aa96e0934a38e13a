/*
 * Has AppComponent build an IssueDownloadStatusListener from an IssueStatusInteractor the caller
 * passes; no instance is created or kept.
 */
package app.injection;

import app.issue.IssueDownloadStatusListener;
import app.issue.IssueStatusInteractor;
import dagger.internal.Preconditions;

public final class ProvideIssueDownloadStatusListenerFactory {
  /**
   * Static only: wraps an IssueStatusInteractor into the component's IssueDownloadStatusListener.
   */
  public static IssueDownloadStatusListener provide(AppComponent instance, IssueStatusInteractor issueStatusInteractor) {
    // A null listener from the component fails here with NullPointerException rather than reaching
    // callers.
    return Preconditions.checkNotNull(
        instance.provideIssueDownloadStatusListener(issueStatusInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
