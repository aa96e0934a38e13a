/*
 * Sets the package-private cache field on an existing IssueUpdateChecker after construction.
 */
package app.injection2;

import cache.DigiContentCache;

public final class IssueUpdateCheckerInjector {
  public static void setCache(final IssueUpdateChecker instance, DigiContentCache cache) {
    instance.cache = cache;
  }
}
