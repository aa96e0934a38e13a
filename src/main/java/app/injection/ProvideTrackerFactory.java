package app.injection;

import app.issue.Tracker;
import app.issue.TrackerSource;
import dagger.internal.Preconditions;

/**
 * Static only: builds a Tracker from the given TrackerSource.
 */
public final class ProvideTrackerFactory {
  public static Tracker provide(AppComponent instance, TrackerSource trackerSource) {
    return Preconditions.checkNotNull(
        instance.provideTracker(trackerSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
