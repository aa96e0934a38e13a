package app.injection;

import dagger.internal.Preconditions;
import environment.Locale;

public final class ProvideLocaleFactory {
  /**
   * Static only: returns the component's Locale.
   */
  public static Locale provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideLocale(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
