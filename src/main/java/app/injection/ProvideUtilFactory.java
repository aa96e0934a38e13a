package app.injection;

import com.ralsavia.reader.util.Util;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Util from AppComponent; the component is the only state held.
 */
public final class ProvideUtilFactory implements Provider {
  private final AppComponent component;

  public ProvideUtilFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideUtilFactory create(AppComponent component) {
    return new ProvideUtilFactory(component);
  }

  public static Util provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Util get() {
    // Not cached: every call reaches provideUtil again.
    return provide(component);
  }
}
