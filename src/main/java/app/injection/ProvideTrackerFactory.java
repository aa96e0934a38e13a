package app.injection;

import app.issue.Tracker;
import app.issue.TrackerSource;
import df.b_2;

/**
 * Static only: builds a Tracker from the given TrackerSource.
 */
public final class ProvideTrackerFactory {
  public static Tracker provide(AppComponent instance, TrackerSource trackerSource) {
    return b_2.c(
        instance.provideTracker(trackerSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
