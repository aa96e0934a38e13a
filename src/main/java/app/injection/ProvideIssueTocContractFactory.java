package app.injection;

import app.issue.IssueTocContract;
import app.issue.IssueTocLoader;
import dagger.internal.Preconditions;

public final class ProvideIssueTocContractFactory {
  /**
   * Builds the IssueTocContract from the given component and loader; there is no instance path, so
   * callers must pass both.
   */
  public static IssueTocContract provide(AppComponent instance, IssueTocLoader issueTocLoader) {
    return Preconditions.checkNotNull(
        instance.provideIssueTocContract(issueTocLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
