/*
 * Asks AppComponent for a BundleRepository built from a caller-supplied AuthSource, rejecting a
 * null result.
 */
package app.injection;

import app.issue.AuthSource;
import app.issue.BundleRepository;
import dagger.internal.Preconditions;

public final class ProvideBundleRepositoryFactory {
  /**
   * Static only: builds a BundleRepository from the given AuthSource.
   */
  public static BundleRepository provide(AppComponent instance, AuthSource authSource) {
    // A null from provideBundleRepository throws NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideBundleRepository(authSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
