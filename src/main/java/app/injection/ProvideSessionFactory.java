package app.injection;

import app.issue.IssueTocContract;
import app.issue.IssueTocLoader;
import df.b_2;

public final class ProvideSessionFactory {
  /**
   * Builds the IssueTocContract from the given component and loader; there is no instance path, so
   * callers must pass both.
   */
  public static IssueTocContract provide(AppComponent instance, IssueTocLoader issueTocLoader) {
    return b_2.c(
        instance.provideIssueTocContract(issueTocLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
