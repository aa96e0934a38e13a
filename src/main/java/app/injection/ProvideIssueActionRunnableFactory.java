/*
 * Passes a caller-supplied IssueLoader to AppComponent and returns the IssueActionRunnable it
 * builds, never null.
 */
package app.injection;

import app.issue.IssueActionRunnable;
import app.issue.IssueLoader;
import dagger.internal.Preconditions;

public final class ProvideIssueActionRunnableFactory {
  /**
   * Static only: builds an IssueActionRunnable around the given IssueLoader.
   */
  public static IssueActionRunnable provide(AppComponent instance, IssueLoader issueLoader) {
    // checkNotNull throws NullPointerException with the message below when the component returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideIssueActionRunnable(issueLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
