package app.injection;

import df.b_2;
import environment.Locale;

public final class ProvideLocaleFactory {
  /**
   * Static only: returns the component's Locale.
   */
  public static Locale provide(AppComponent instance) {
    return b_2.c(
        instance.provideLocale(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
