package app.injection;

import app.issue.IssueDownloadStatusListener;
import app.issue.IssueStatusInteractor;
import df.b_2;

public final class ProvideCacheFactory {
  /**
   * Static only: wraps an IssueStatusInteractor into the component's IssueDownloadStatusListener.
   */
  public static IssueDownloadStatusListener provide(AppComponent instance, IssueStatusInteractor issueStatusInteractor) {
    return b_2.c(
        instance.provideIssueDownloadStatusListener(issueStatusInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
