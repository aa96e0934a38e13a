package app.injection;

import dagger.internal.Preconditions;
import jobs.Job;
import javax.inject.Provider;

/**
 * Supplies a Job from AppComponent; the component is the only state held.
 */
public final class ProvideJobFactory implements Provider {
  private final AppComponent component;

  public ProvideJobFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideJobFactory create(AppComponent component) {
    return new ProvideJobFactory(component);
  }

  public static Job provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Job get() {
    // Not cached: every call reaches provideJob again.
    return provide(component);
  }
}
