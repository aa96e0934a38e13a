package app.injection2;

import cache.DigiContentCache;

public final class IssueUpdateCheckerInjector {
  /**
   * Sets the package-private field directly. Call this after construction and before the cache is
   * needed.
   */
  public static void setDependency(final IssueUpdateChecker instance, DigiContentCache dependency) {
    instance.dependency = dependency;
  }
}
