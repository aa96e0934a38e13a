package app.injection;

import crash.CrashReporter;
import df.b_2;
import vf.a_2;

/**
 * Supplies the CrashReporter from AppComponent; no other dependency is needed.
 */
public final class ProvideCrashReporterFactory implements a_2 {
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
    return b_2.c(
        instance.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CrashReporter get() {
    return provide(component);
  }
}
