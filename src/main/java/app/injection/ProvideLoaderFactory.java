package app.injection;

import app.issue.IssueActionRunnable;
import app.issue.IssueLoader;
import df.b_2;

public final class ProvideLoaderFactory {
  /**
   * Static only: builds an IssueActionRunnable around the given IssueLoader.
   */
  public static IssueActionRunnable provide(AppComponent instance, IssueLoader issueLoader) {
    return b_2.c(
        instance.provideIssueActionRunnable(issueLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
