package app.injection;

import crash.CrashReporter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the CrashReporter from AppComponent; no other dependency is needed.
 */
public final class ProvideCrashReporterFactory implements Provider {
  private final AppComponent component;

  /**
   * The component is stored unchecked; a null one surfaces only when get() runs.
   */
  public ProvideCrashReporterFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideCrashReporterFactory create(AppComponent component) {
    return new ProvideCrashReporterFactory(component);
  }

  public static CrashReporter provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CrashReporter get() {
    return provide(component);
  }
}
