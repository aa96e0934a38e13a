package app.injection;

import df.b_2;
import jobs.Job;
import vf.a_2;

/**
 * Supplies a Job from AppComponent; the component is the only state held.
 */
public final class ProvideJobFactory implements a_2 {
  private final AppComponent component;

  public ProvideJobFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideJobFactory create(AppComponent component) {
    return new ProvideJobFactory(component);
  }

  public static Job provide(AppComponent instance) {
    return b_2.c(
        instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Job get() {
    // Not cached: every call reaches provideJob again.
    return provide(component);
  }
}
