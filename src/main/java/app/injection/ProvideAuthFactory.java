package app.injection;

import app.issue.AuthSource;
import app.issue.BundleRepository;
import df.b_2;

public final class ProvideAuthFactory {
  /**
   * Static only: builds a BundleRepository from the given AuthSource.
   */
  public static BundleRepository provide(AppComponent instance, AuthSource authSource) {
    return b_2.c(
        instance.provideBundleRepository(authSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
